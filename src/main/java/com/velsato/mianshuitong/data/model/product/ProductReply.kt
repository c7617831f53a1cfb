/*
 * Holds one product comment, its string timestamps, and the embedded ProductReplyUser author.
 */
package com.velsato.mianshuitong.data.model.product

data class ProductReply(
    val product_id: String,
    val product_comment_id: String,
    val comment: String,
    val current_user: ProductReplyUser,
    val created_at: String,
    val updated_at: String
)
