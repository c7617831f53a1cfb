/*
 * Adds each string stored under cookiesKey as its own Cookie header on the outgoing request.
 */
package com.velsato.mianshuitong.util.network

import android.content.Context
import android.preference.PreferenceManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class SendSavedCookiesInterceptor(private val context: Context) : Interceptor {



    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val requestBuilder = chain.request().newBuilder()

        // An empty set, as before any cookie is saved, leaves the request unchanged.
        val cookies = PreferenceManager.getDefaultSharedPreferences(context).getStringSet(cookiesKey, HashSet()) as HashSet<String>
        for (cookie in cookies) {
            // addHeader appends rather than replaces, so three stored strings yield three Cookie
            // headers.
            requestBuilder.addHeader("Cookie", cookie)
        }

        return chain.proceed(requestBuilder.build())
    }
}
