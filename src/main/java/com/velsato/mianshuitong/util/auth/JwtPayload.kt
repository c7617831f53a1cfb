/*
 * Immutable claim set: user name, id, numeric exp and authority strings.
 */
package com.velsato.mianshuitong.util.auth

data class JwtPayload(
    val user_name: String,
    val id: String,
    val exp: Long,
    val authorities: List<String>
)
