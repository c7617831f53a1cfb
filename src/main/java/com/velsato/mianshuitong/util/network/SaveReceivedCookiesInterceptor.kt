/*
 * Copies every Set-Cookie header of each response into a string set in default shared preferences
 * under cookiesKey, leaving the response itself unchanged.
 */
package com.velsato.mianshuitong.util.network

import android.content.Context
import android.preference.PreferenceManager
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class SaveReceivedCookiesInterceptor(private val context: Context) : Interceptor {
    @JvmField
    val setCookieHeader = "Set-Cookie"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        Timber.d("code => " + originalResponse.code())
        if (originalResponse.headers(setCookieHeader).isNotEmpty()) {

            // Copy the stored set: SharedPreferences must not see its own instance modified, or the change is not persisted
            val cookies = HashSet(PreferenceManager.getDefaultSharedPreferences(context).getStringSet(cookiesKey, HashSet()) as HashSet<String>)
            // Each raw header, attributes included, is added whole; the set drops only exact
            // duplicates, so "a=1; Path=/" and "a=2; Path=/" are both kept.
            for (cookie in originalResponse.headers(setCookieHeader)) {
                // Only the text before the first '=', the cookie name, is logged.
                Timber.d("Cookie -> ${cookie.substringBefore('=')}")
                cookies.add(cookie)
            }
            // apply() persists in the background without blocking this network thread.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet(cookiesKey, cookies).apply()
        }

        return originalResponse
    }
}
