/*
 * Holds the nine string values of a login form as one immutable value; none may be null.
 */
package com.velsato.mianshuitong.ui.logindfs

data class LoginForm(
    val loginLpId: String,
    val password: String,
    val sid: String,
    val opentype: String,
    val returnurl: String,
    val snsAlgnLogCoCd: String,
    val snsAlgnLoginId: String,
    val algnLoginCertVal: String,
    val lpIdSave: String
)
