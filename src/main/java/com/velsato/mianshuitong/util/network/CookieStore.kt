/*
 * Holds the preferences key the cookie interceptors share.
 */
package com.velsato.mianshuitong.util.network

import android.content.Context
import okhttp3.OkHttpClient

internal const val cookiesKey = "appCookies"

/**
 * Lets builder chains call setCookieStore without altering the client.
 */
fun OkHttpClient.Builder.setCookieStore(context: Context): OkHttpClient.Builder {
    // No-op: returns the builder unchanged.
    return this
}
