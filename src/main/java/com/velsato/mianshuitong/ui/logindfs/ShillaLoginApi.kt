/*
 * Retrofit calls for the Shilla account: a form POST that logs in, and a GET that checks whether
 * the session is still valid. Both paths are relative to the Retrofit instance's base URL.
 */
package com.velsato.mianshuitong.ui.logindfs

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface ShillaLoginApi {

    /**
     * Sends the same id twice, as the loginId field and as the userId field.
     */
    @FormUrlEncoded
    @Headers("User-Agent: Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.110 Safari/537.36")
    @POST("estore/member/login")
    fun loginShillaDfs(@Field("loginId") loginId: String,
                       @Field("userId") userId: String,
                       @Field("password") password: String): Call<ResponseBody>

    /**
     * The answer contains the logged-in id while the session cookie is valid.
     */
    @Headers("User-Agent: Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.110 Safari/537.36")
    @GET("estore/member/loginCheck")
    fun loginCheck(): Call<ResponseBody>
}
