/*
 * Carries a list of casts with the server's result code and message.
 */
package com.velsato.mianshuitong.data.remote.model

import com.velsato.mianshuitong.data.model.cast.Cast

data class CastListResponse (
    val result_code: String,
    val results: List<Cast>,
    val message: String
)
