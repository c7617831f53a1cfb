/*
 * Keeps cookies across process restarts. Reads are served by an in-memory java.net store, while
 * add and remove also write or delete a SharedPreferences entry keyed by name, domain and path.
 * The constructor rebuilds the memory store from those entries and drops the ones already expired.
 */
package com.velsato.mianshuitong.util.network

import android.content.Context
import java.net.CookieManager
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI

/**
 * A CookieStore kept in SharedPreferences: the cookies live in an in-memory store and each one is
 * also saved as one line-separated entry (with its absolute expiry), reloaded on construction.
 */
class PersistentCookieStore(context: Context) : CookieStore {
    private val prefs = context.getSharedPreferences("PersistentCookieStore", Context.MODE_PRIVATE)
    private val store: CookieStore = CookieManager().cookieStore

    init {
        val now = System.currentTimeMillis()
        for ((key, entry) in prefs.all) {
            val fields = (entry as String).split("\n")
            // Fields follow the order written by add: uri, name, value, domain, path, expiry,
            // secure, httpOnly, version. An expiry of -1 marks a cookie without max-age, and such
            // a cookie is kept across restarts.
            val expiresAt = fields[5].toLong()
            if (expiresAt in 0..now) {
                prefs.edit().remove(key).apply()
                continue
            }
            store.add(URI(fields[0]), HttpCookie(fields[1], fields[2]).apply {
                domain = fields[3].ifEmpty { null }
                path = fields[4].ifEmpty { null }
                // The stored absolute time becomes the remaining seconds. A cookie saved with
                // maxAge 3600 at 0 ms has expiry 3,600,000; reloaded at 600,000 ms, it gets maxAge
                // 3000.
                maxAge = if (expiresAt < 0) -1 else (expiresAt - now) / 1000
                secure = fields[6].toBoolean()
                isHttpOnly = fields[7].toBoolean()
                version = fields[8].toInt()
            })
        }
    }

    override fun add(uri: URI, cookie: HttpCookie) {
        store.add(uri, cookie)
        // Max-age 0 means a deletion, so the saved entry is removed instead of rewritten.
        if (cookie.maxAge == 0L) {
            prefs.edit().remove(key(cookie)).apply()
        } else {
            val expiresAt = if (cookie.maxAge < 0) -1L else System.currentTimeMillis() + cookie.maxAge * 1000
            val entry = listOf(uri, cookie.name, cookie.value, cookie.domain ?: "", cookie.path ?: "", expiresAt,
                cookie.secure, cookie.isHttpOnly, cookie.version).joinToString("\n")
            prefs.edit().putString(key(cookie), entry).apply()
        }
    }

    override fun get(uri: URI): List<HttpCookie> = store.get(uri)

    override fun getCookies(): List<HttpCookie> = store.cookies

    override fun getURIs(): List<URI> = store.getURIs()

    override fun remove(uri: URI?, cookie: HttpCookie): Boolean {
        prefs.edit().remove(key(cookie)).apply()
        return store.remove(uri, cookie)
    }

    override fun removeAll(): Boolean {
        prefs.edit().clear().apply()
        return store.removeAll()
    }

    /**
     * A later cookie with the same name, domain and path overwrites the earlier entry. A null
     * domain or path appears as "null" in the key.
     */
    private fun key(cookie: HttpCookie) = "${cookie.name}|${cookie.domain}|${cookie.path}"
}
