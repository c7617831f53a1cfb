/*
 * Builds Retrofit clients for the content, product, home and auth APIs. Each factory pairs a base
 * URL with an auth-header interceptor and passes it to createRetrofit. createRetrofit builds a
 * fresh OkHttpClient with logging, that interceptor, long timeouts and a custom hostname check,
 * plus a Gson converter. The interceptors read the token from AuthManager on every request, so no
 * client has to be rebuilt when the token changes.
 */
package com.velsato.mianshuitong.data.remote.api

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.velsato.mianshuitong.util.auth.AuthManager
import com.velsato.mianshuitong.util.network.useServerSetting
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URI
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection

object ApiHelper {
    /**
     * This URL has no trailing slash, but every interface path starts with "/", so it resolves
     * from the host root either way.
     */
    val CONTENT_API_BASE_URL =
            "https://content-api.example"

    val PRODUCT_API_BASE_URL =
            "https://product-api.example/"

    val AUTH_API_BASE_URL =
            "https://auth-api.example/"


    /**
     * Only the content API sends the token in an Access-Token header; the other three APIs use a
     * bearer Authorization header.
     */
    fun createContentApi(): ContentApi {
        return createRetrofit(CONTENT_API_BASE_URL, createAuthHeaderInterceptor())
            .create(ContentApi::class.java)
    }

    fun createProductApi(): ProductApi {
        return createRetrofit(PRODUCT_API_BASE_URL, createBearerAuthHeaderInterceptor())
            .create(ProductApi::class.java)
    }

    /**
     * HomeApi shares the product host and the bearer header with ProductApi.
     */
    fun createHomeApi(): HomeApi {
        return createRetrofit(PRODUCT_API_BASE_URL, createBearerAuthHeaderInterceptor())
            .create(HomeApi::class.java)
    }

    fun createAuthApi(): AuthApi {
        return createRetrofit(AUTH_API_BASE_URL, createBearerAuthHeaderInterceptor())
            .create(AuthApi::class.java)
    }


    /**
     * JSON names map from camelCase fields, so accessToken reads "access_token". Dates must look
     * like 2020-01-31T10:00:00.000Z, and the trailing Z is matched as a literal character.
     */
    private fun createDefaultGson(): Gson {
        return GsonBuilder().setLenient()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
    }

    private fun createOkHttpLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // At level NONE this interceptor logs nothing, even though it stays in the chain.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    private fun createBearerAuthHeaderInterceptor(): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                // An empty token sends the request unchanged, with no auth header at all.
                val accessToken = AuthManager.getAccessToken()
                return if (accessToken.isNotEmpty()) {
                    val newRequest = request.newBuilder()
                        .header("Authorization", "bearer $accessToken")
                        .build()
                    chain.proceed(newRequest)
                } else {
                    chain.proceed(request)
                }
            }
        }
    }

    private fun createAuthHeaderInterceptor(): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                val accessToken = AuthManager.getAccessToken()
                return if (accessToken.isNotEmpty()) {
                    val newRequest = request.newBuilder()
                        .header("Access-Token", accessToken)
                        .build()
                    chain.proceed(newRequest)
                } else {
                    chain.proceed(request)
                }
            }
        }
    }

    private fun createDefaultOkHttpClient(authHeaderInterceptor: Interceptor): OkHttpClient {
        // Application interceptors run in the order they are added, so the logging interceptor
        // sees the request before the auth header is attached.
        return OkHttpClient.Builder()
            .addInterceptor(createOkHttpLoggingInterceptor())
            .addInterceptor(authHeaderInterceptor)
            .useServerSetting()
            .connectTimeout(120L, TimeUnit.SECONDS)
            .readTimeout(120L, TimeUnit.SECONDS)
            // Servers are reached by load balancer names, so for the API hosts the certificate may also be checked against the service's wildcard name
            .hostnameVerifier { hostname, session ->
                val defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
                // The default check is tried first, and the wildcard fallback is used only when
                // isApiHost matches. For example, a certificate for *.service.example is accepted
                // for content-api.example but not for any other host.
                defaultVerifier.verify(hostname, session) ||
                    (isApiHost(hostname) && defaultVerifier.verify("*.service.example", session))
            }
            .build()
    }

    /**
     * Compares the host part of each base URL, such as "content-api.example", with the hostname,
     * ignoring case. A URL that cannot be parsed yields null and matches nothing.
     */
    private fun isApiHost(hostname: String): Boolean {
        return listOf(CONTENT_API_BASE_URL, PRODUCT_API_BASE_URL, AUTH_API_BASE_URL).any { url ->
            val host = try { URI(url).host } catch (ex: Exception) { null }
            host != null && host.equals(hostname, ignoreCase = true)
        }
    }

    /**
     * Every call builds a new OkHttpClient and Gson, so instances from separate calls share no
     * connection pool.
     */
    fun createRetrofit(baseUrl: String, authHeaderInterceptor: Interceptor): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(createDefaultOkHttpClient(authHeaderInterceptor))
            .addConverterFactory(GsonConverterFactory.create(createDefaultGson()))
            .build()
    }
}
