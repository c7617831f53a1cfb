/*
 * Wraps a list of boards, with a total that arrives as a String.
 */
package com.velsato.mianshuitong.data.remote.model

import com.velsato.mianshuitong.data.model.board.Board

data class BoardListResponse (
    val total: String,
    val results: List<Board>
)
