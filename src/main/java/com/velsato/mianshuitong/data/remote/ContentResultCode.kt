/*
 * Gives string constants for the two content result codes, SUCCESS and FAIL.
 */
package com.velsato.mianshuitong.data.remote

class ContentResultCode {
    companion object {
        const val SUCCESS = "SUCCESS"
        const val FAIL = "FAIL"
    }
}
