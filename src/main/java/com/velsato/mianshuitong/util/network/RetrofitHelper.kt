/*
 * Builds OkHttp clients and Retrofit services with one shared setup: a silent logging interceptor,
 * a cookie jar over PersistentCookieStore and a Set-Cookie saving interceptor. The two client
 * builders differ only in redirect following, and each Retrofit helper makes a fresh client per
 * call.
 */
package com.velsato.mianshuitong.util.network

import android.content.Context
import java.net.CookieManager
import java.net.CookiePolicy
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

private val userAgent = "Mozilla/5.0 (Linux; Android 7.1; Mi A1 Build/N2G47H) " +
        "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.83 Mobile Safari/537.36"

fun getUserAgent() = userAgent

fun newHttpClient(context: Context): OkHttpClient {

    val interceptor = HttpLoggingInterceptor { message -> Timber.d(message) }
    interceptor.level = HttpLoggingInterceptor.Level.NONE

    val cookieStore = PersistentCookieStore(context.applicationContext)
    // ACCEPT_ALL accepts every cookie regardless of the domain that set it.
    val cookieManager = CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL)

    // The logging interceptor is added before the cookie-saving one, and no HTTP cache is set, so
    // every request goes to the network.
    return OkHttpClient.Builder()
        .followRedirects(true)
        .followSslRedirects(true)
        .retryOnConnectionFailure(true)
        .cookieJar(JavaNetCookieJar(cookieManager))
        .addInterceptor(interceptor)
        .addInterceptor(SaveReceivedCookiesInterceptor(context))
        .useServerSetting()
        .cache(null)
        .build()
}

/**
 * Same as newHttpClient, but a 3xx response is handed back to the caller instead of being
 * followed.
 */
fun newNoRedirectHttpClient(context: Context): OkHttpClient {

    val interceptor = HttpLoggingInterceptor { message -> Timber.d(message) }
    interceptor.level = HttpLoggingInterceptor.Level.NONE

    val cookieStore = PersistentCookieStore(context.applicationContext)
    val cookieManager = CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL)

    return OkHttpClient.Builder()
        .followRedirects(false)
        .followSslRedirects(false)
        .retryOnConnectionFailure(true)
        .cookieJar(JavaNetCookieJar(cookieManager))
        .addInterceptor(interceptor)
        .addInterceptor(SaveReceivedCookiesInterceptor(context))
        .useServerSetting()
        .cache(null)
        .build()
}


/**
 * baseUrl must end in '/', as Retrofit requires; each call builds a new client and cookie manager.
 */
fun <T> newRetrofit(context: Context, baseUrl: String, service: Class<T>) =
    Retrofit.Builder().baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(newHttpClient(context))
        .build()
        .create(service)

/**
 * Without the JvmName, this extension would compile to the same JVM signature,
 * newRetrofit(Context, String, Class), as the function above.
 */
@JvmName("newRetrofitFor") fun <T> Context.newRetrofit(url: String, clazz: Class<T>): T = newRetrofit(this, url, clazz)

fun <T> newNoRedirectRetrofit(context: Context, baseUrl: String, service: Class<T>) =
    Retrofit.Builder().baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .client(newNoRedirectHttpClient(context))
        .build()
        .create(service)
