/*
 * Response carrying a list of Inquiry items; total arrives as a String.
 */
package com.velsato.mianshuitong.data.remote.model

import com.velsato.mianshuitong.data.model.board.Inquiry

data class InquiriesResponse(
    val results: List<Inquiry>,
    val total: String
)
