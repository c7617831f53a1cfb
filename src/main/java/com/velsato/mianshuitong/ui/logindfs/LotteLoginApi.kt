/*
 * Declares Retrofit calls for two sign-in paths: a single form post with id and password, and a
 * membership flow split into calls numbered Step1 to Step6. Every call sends the same fixed
 * desktop-browser User-Agent header and returns a Call that the caller must execute or enqueue.
 * Only Step1 is converted into a typed object, LotteLpointLoginStep1Response. The others return
 * the raw ResponseBody for the caller to read. Step5 and Step6 post to the same path: Step5 takes
 * an arbitrary field map and Step6 takes a fixed list of named fields.
 */
package com.velsato.mianshuitong.ui.logindfs

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface LotteLoginApi {

    //登录 落天
    @FormUrlEncoded
    @Headers("User-Agent: Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.110 Safari/537.36")
    @POST("https://chn.lps.lottedfs.com/kr/member/doLoginAjax")
    fun loginLotteDfs(
        @Field("loginParamInfo.loginId") id: String,
        @Field("loginParamInfo.passwd") pw: String,
        @Field("loginParamInfo.snsAlgnLogCoCd") snsAlgnLogCoCd: String = "",
        @Field("loginParamInfo.algnLoginCertVal") algnLoginCertVal: String = "",
        @Field("loginParamInfo.snsAlgnLoginId") snsAlgnLoginId: String = "",
        @Field("loginParamInfo.fstSnsIntlckYn") fstSnsIntlckYn: String = "N",
        @Field("loginParamInfo.unMbrYn") unMbrYn: String = "N",
        @Field("accessToken") accessToken: String = "",
    ): Call<ResponseBody>


    /**************L.POINT login**************/
    @FormUrlEncoded
    @Headers("User-Agent: Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.110 Safari/537.36")
    @POST("https://chn.lps.lottedfs.com/kr/member/doLpointLoginAjax")
    fun loginLpointMembershipStep1(
        @Field("loginLpId") id: String,
        @Field("password") pw: String,
        @Field("sid") sid: String = "NDFSCHN"
    ): Call<LotteLpointLoginStep1Response>


    /**
     * Step2 posts the same id and password pair as Step1, with sid defaulting to the same value.
     * Leaving lang at its default sends "zh".
     */
    @FormUrlEncoded
    @Headers("User-Agent: Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.110 Safari/537.36")
    @POST("https://member.lpoint.com/door/sso/authUser.jsp")
    fun loginLpointMembershipStep2(
        @Field("loginid") id: String,
        @Field("password") pw: String,
        @Field("sid") sid: String = "NDFSCHN",
        @Field("opentype") opentype: String = "",
        @Field("lang") lang: String = "zh",
        @Field("returnurl") returnurl: String = ""
    ): Call<ResponseBody>


    @FormUrlEncoded
    @Headers("User-Agent: Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.110 Safari/537.36")
    @POST("https://lpsso.lottedfs.com/app/login/LSLA100300.do")
    fun loginLpointMembershipStep3(
        @FieldMap field: Map<String, String>
    ): Call<ResponseBody>


    @GET
    @Headers("User-Agent: Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.110 Safari/537.36")
    fun loginLpointMembershipStep4(
        @Url url: String
    ): Call<ResponseBody>

    /**
     * Step5 posts to the same path as Step6 but accepts any set of fields. Pick it when the field
     * set is not fixed.
     */
    @FormUrlEncoded
    @Headers("User-Agent: Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.110 Safari/537.36")
    @POST("https://chn.lps.lottedfs.com/kr/member/ssoSuccess")
    fun loginLpointMembershipStep5(
        @FieldMap field: Map<String, String>
    ): Call<ResponseBody>


    /**
     * None of the 23 fields has a default, so the caller must supply every one. The form is
     * written in parameter order.
     */
    @FormUrlEncoded
    @Headers("User-Agent: Mozilla/5.0 (Macintosh; Intel Mac OS X 10_14_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.110 Safari/537.36")
    @POST("https://chn.lps.lottedfs.com/kr/member/ssoSuccess")
    fun loginLpointMembershipStep6(
        @Field("j_sso_q") j_sso_q: String,
        @Field("ssoYn") ssoYn: String,
        @Field("SSOHealthCheck") SSOHealthCheck: String,
        @Field("onlCno") onlCno: String,
        @Field("onlId") onlId: String,
        @Field("cstNm") cstNm: String,
        @Field("frnYn") frnYn: String,
        @Field("onlCstDc") onlCstDc: String,
        @Field("maFemDvc") maFemDvc: String,
        @Field("elcAdd") elcAdd: String,
        @Field("tlNo") tlNo: String,
        @Field("mblNo") mblNo: String,
        @Field("frnMblNo") frnMblNo: String,
        @Field("bird") bird: String,
        @Field("prvAgDc") prvAgDc: String,
        @Field("prvAgDt") prvAgDt: String,
        @Field("cno") cno: String,
        @Field("prvAg01") prvAg01: String,
        @Field("prvAg02") prvAg02: String,
        @Field("prvAg03") prvAg03: String,
        @Field("prvAg04") prvAg04: String,
        @Field("ccoOptinSms") ccoOptinSms: String,
        @Field("ccoOptinMl") ccoOptinMl: String,
    ): Call<ResponseBody>
}
