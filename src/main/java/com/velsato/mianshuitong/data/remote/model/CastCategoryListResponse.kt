/*
 * Carries cast categories along with the server's result code and message.
 */
package com.velsato.mianshuitong.data.remote.model

import com.velsato.mianshuitong.data.model.cast.CastCategory

data class CastCategoryListResponse (
    val result_code: String,
    val results : List<CastCategory>,
    val message: String
)
