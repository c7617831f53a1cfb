/*
 * Turns the first two dot-separated JWT parts into UTF-8 text, logs both and returns them as a
 * JWT; the third part is never read.
 */
package com.velsato.mianshuitong.util.auth

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import timber.log.Timber

object JWTUtils {

    fun decoded(JWTEncoded: String): JWT? {
        try {
            // Trailing empty parts are dropped, so split[0] and split[1] must exist.
            val split = JWTEncoded.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            timber.log.Timber.d("JWT_DECODED Header: %s", getJson(split[0]))
            timber.log.Timber.d("JWT_DECODED Body: %s", getJson(split[1]))
            return JWT(getJson(split[0]), getJson(split[1]))
        } catch (e: UnsupportedEncodingException) {
            return null
        }

    }

    private fun getJson(strEncoded: String): String {
        // URL_SAFE decodes the '-' and '_' alphabet that JWT segments use.
        val decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE)
        return String(decodedBytes, StandardCharsets.UTF_8)
    }
}
