/*
 * Carries a single cast, not a list, plus a result code and message.
 */
package com.velsato.mianshuitong.data.remote.model

import com.velsato.mianshuitong.data.model.cast.Cast

data class CastResponse (
    val result_code: String,
    val results: Cast,
    val message: String
)
