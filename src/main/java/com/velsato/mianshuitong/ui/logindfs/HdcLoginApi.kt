/*
 * Retrofit form POST that sends the HDC login id and password as the loginId and password fields.
 * The call returns the raw body, and HdcDfsLoginActivity checks its text itself.
 */
package com.velsato.mianshuitong.ui.logindfs

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface HdcLoginApi {

    /**
     * Success: the answer contains the id.
     */
    @FormUrlEncoded
    @Headers("User-Agent: Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.110 Safari/537.36")
    @POST("hdc/member/login")
    fun login(@Field("loginId") loginId: String,
              @Field("password") password: String): Call<ResponseBody>
}
