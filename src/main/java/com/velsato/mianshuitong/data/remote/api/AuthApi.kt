/*
 * Declares Retrofit calls to the auth service for sign-up, login, token renewal, password change
 * and reading the current user.
 */
package com.velsato.mianshuitong.data.remote.api

import com.velsato.mianshuitong.data.model.auth.AuthToken
import com.velsato.mianshuitong.data.model.auth.AuthUser
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import java.util.HashMap

interface AuthApi {
    /**
     * Gson serializes the map as a JSON object, and the underscore naming policy does not rename
     * map keys.
     */
    @POST("/api/signup")
    fun signUp(@Body jsonBody: HashMap<String,String>): Call<ResponseBody>

    @POST("/api/login")
    fun login(
            @Body jsonBody: HashMap<String,String>
    ): Call<AuthToken>

    /**
     * The refresh token goes in its own Refresh-Token header, while the interceptor may still add
     * Authorization with the stored access token.
     */
    @GET("/api/getNewAccessToken")
    fun getNewAccessToken(
            @Header("Refresh-Token") refreshToken: String
    ): Call<AuthToken>

    @PUT("/api/change-password")
    fun changePassword(
            @Body jsonBody: HashMap<String,String>
    ): Call<ResponseBody>

    @GET("/api/me")
    fun myInfo(): Call<AuthUser>
}
