package com.velsato.mianshuitong.util.auth

/**
 * What an AuthManager request hands to its callback: on failure message carries the server's
 * message (or the transport error).
 */
class AuthResult<out T>(val isSuccess: Boolean, val message: String?, val data: T?)
