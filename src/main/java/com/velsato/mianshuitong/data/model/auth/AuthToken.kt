/*
 * Holds an access token and its paired refresh token, both as strings.
 */
package com.velsato.mianshuitong.data.model.auth

data class AuthToken(val access_token: String,
                     val refresh_token: String)
