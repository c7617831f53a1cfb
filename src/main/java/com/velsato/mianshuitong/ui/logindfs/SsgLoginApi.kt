/*
 * Declares the Retrofit calls for the SSG duty-free login: loginSsgDfs posts the user's ID and
 * password with fixed default form fields, and loginRedirect fetches a caller-given URL.
 */
package com.velsato.mianshuitong.ui.logindfs

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface SsgLoginApi {

    @Headers("User-Agent: Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.110 Safari/537.36")
    @FormUrlEncoded
    @POST("https://www.ssgdfm.com/shop/login/loginPopup")
    fun loginSsgDfs(@Field("userId") id:String,
                    @Field("password") pw:String,
                    @Field("redirectUrl") redirectUrl:String="/common/redirectURL?encURL=http://www.ssgdfm.com/shop/main",
                    @Field("nonUserType") nonUserType:String="",
                    @Field("loginLock") loginLock:String="",
                    @Field("recvYn") recvYn:String="",
                    @Field("failCnt") failCnt:String="",
                    @Field("failYn") failYn:String="",
                    @Field("encPassword") encPassword:String="",
                    @Field("userExitInfoFlag") userExitInfoFlag:String="N"
    ): Call<ResponseBody>


    @GET
    fun loginRedirect(@Url url:String):Call<ResponseBody>
}
