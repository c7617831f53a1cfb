/*
 * User profile record with contact details, language, profile image URL and a list of role names.
 */
package com.velsato.mianshuitong.data.model.auth

data class AuthUser(
    val id: String,
    val email: String,
    val name: String,
    val telephone: String,
    val wechat: String,
    val language: String,
    val profile_image_url: String,
    val roles: List<String>
)
