package com.velsato.mianshuitong.util.network

import okhttp3.HttpUrl
import okhttp3.OkHttpClient

/**
 * When the JVM system property "mianshuitong.server" names an origin (e.g. http://127.0.0.1:8089),
 * every request of the client goes there with its path and query kept; unset, nothing changes.
 */
fun OkHttpClient.Builder.useServerSetting(): OkHttpClient.Builder {
    // HttpUrl.get throws on a malformed property value.
    val server = System.getProperty("mianshuitong.server")?.let { HttpUrl.get(it) } ?: return this
    return addInterceptor { chain ->
        val request = chain.request()
        // Only scheme, host and port are replaced. Path, query, headers and body go on as sent.
        val url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build()
        chain.proceed(request.newBuilder().url(url).build())
    }
}
