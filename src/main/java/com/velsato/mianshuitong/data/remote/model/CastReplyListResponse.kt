/*
 * Carries cast replies together with the server's result code and message text.
 */
package com.velsato.mianshuitong.data.remote.model

import com.velsato.mianshuitong.data.model.cast.CastReply

data class CastReplyListResponse (
    val result_code: String,
    val results: List<CastReply>,
    val message: String
)
