/*
 * Holds a cast-reply creation result: code, boolean outcome and message.
 */
package com.velsato.mianshuitong.data.remote.model

data class CreateCastReplyResponse(
    val result_code: String,
    val results: Boolean,
    val message: String
)
