/*
 * Immutable pair of decoded JWT header and payload JSON text.
 */
package com.velsato.mianshuitong.util.auth

data class JWT(val header: String, val payload: String)
