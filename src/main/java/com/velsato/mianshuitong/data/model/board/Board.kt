/*
 * Immutable holder for one notice: id, subject, optional description and content, type name and
 * creation time.
 */
package com.velsato.mianshuitong.data.model.board

data class Board(
    val id: String,
    val subject: String,
    val description: String?,
    val content: String?,
    val notice_type_name: String,
    val created_at: String
)
