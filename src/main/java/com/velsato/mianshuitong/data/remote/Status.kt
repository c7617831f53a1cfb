/*
 * Lists the three load states carried in DataWrapper's status field.
 */
package com.velsato.mianshuitong.data.remote

enum class Status {
    SUCCESS,
    EMPTY,
    ERROR
}
