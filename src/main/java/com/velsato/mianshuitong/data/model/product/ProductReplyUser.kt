/*
 * Holds a commenter's profile fields, all non-null strings, nested in each ProductReply.
 */
package com.velsato.mianshuitong.data.model.product

data class ProductReplyUser(
    val id: String,
    val email: String,
    val name: String,
    val telephone: String,
    val wechat: String,
    val profile_image_url: String
)
