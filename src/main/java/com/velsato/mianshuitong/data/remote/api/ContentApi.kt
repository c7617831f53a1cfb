/*
 * Declares the content-service endpoints for casts, categories, favorites, replies, events and
 * vendors, notices, FAQ and inquiries, profile changes and exchange rates. ApiHelper builds this
 * interface with the Access-Token header interceptor, so every call carries the stored token when
 * one exists. Each method returns a Retrofit Call, which the caller executes or enqueues itself.
 * Responses are parsed by Gson with the underscore field naming policy, and error bodies can be
 * turned into messages through DataWrapper.error.
 */
package com.velsato.mianshuitong.data.remote.api

import com.velsato.mianshuitong.data.model.board.Board
import com.velsato.mianshuitong.data.model.cast.Cast
import com.velsato.mianshuitong.data.model.exchange.ExchangeData
import com.velsato.mianshuitong.data.remote.model.BoardListResponse
import com.velsato.mianshuitong.data.remote.model.CastCategoryListResponse
import com.velsato.mianshuitong.data.remote.model.CastListResponse
import com.velsato.mianshuitong.data.remote.model.CastReplyListResponse
import com.velsato.mianshuitong.data.remote.model.CastResponse
import com.velsato.mianshuitong.data.remote.model.CreateCastReplyResponse
import com.velsato.mianshuitong.data.remote.model.DfsListResponse
import com.velsato.mianshuitong.data.remote.model.EventBenefitsResponse
import com.velsato.mianshuitong.data.remote.model.EventListResponse
import com.velsato.mianshuitong.data.remote.model.EventResponse
import com.velsato.mianshuitong.data.remote.model.InquiriesResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ContentApi {
    @GET("/api/v1/cast/list")
    fun getCastAll(): Call<List<Cast>>

    @GET("/api/v1/cast/category/list")
    fun getCategory(): Call<CastCategoryListResponse>

    /**
     * The path value is URL-encoded into the {categoryCode} segment before the request is sent.
     */
    @GET("/api/v1/cast/category/{categoryCode}/list")
    fun getCastsByCategory(@Path("categoryCode") categoryCode: String): Call<CastListResponse>

    @GET("/api/v1/cast/{castCode}/view")
    fun getCastDetail(@Path("castCode") castCode: String): Call<CastResponse>

    /**
     * Adding and removing a favorite share one path and differ only in the HTTP method, POST or
     * DELETE.
     */
    @POST("/api/v1/cast/{castCode}/favorite")
    fun addFavorite(@Path("castCode") castCode: String): Call<CastResponse>

    @DELETE("/api/v1/cast/{castCode}/favorite")
    fun removeFavorite(@Path("castCode") castCode: String): Call<CastResponse>

    @GET("/api/v1/event/benefits")
    fun getBenefits(): Call<EventBenefitsResponse>

    @GET("/api/v1/event/vendor/list")
    fun getDfsList(): Call<DfsListResponse>

    @GET("/api/v1/event/vendor/{vendorCode}/list")
    fun getEventByDfs(@Path("vendorCode") vendorCode: String): Call<EventListResponse>

    @GET("/api/v1/event/{eventCode}/view")
    fun getEventDetail(@Path("eventCode") eventCode: String): Call<EventResponse>

    /**
     * Paging, sort and board type are fixed in the URL, so this call always asks for the notice
     * board with a limit of 10.
     */
    @GET("/api/v1/board/list?limit=10&sortTypeCd=01&boardTypeCd=notice")
    fun getNoticeAll(): Call<BoardListResponse>

    @GET("/api/v1/board/{boardId}")
    fun getNotice(@Path("boardId") boardId: String): Call<Board>

    @GET("/api/v1/inquiry/list?limit=10&sortTypeCd=01")
    fun getInquiries(): Call<InquiriesResponse>

    /**
     * This is the same board list endpoint as notices, with boardTypeCd set to faq.
     */
    @GET("/api/v1/board/list?limit=10&sortTypeCd=01&boardTypeCd=faq")
    fun getFaq(): Call<BoardListResponse>

    /**
     * Field names are sent exactly as written, because the Gson naming policy does not apply to
     * form fields.
     */
    @FormUrlEncoded//if need to multipart use @Multipart
    @POST("/api/v1/inquiry/privateInquiries")
    fun sendInquiry(
            @Field("inquiryTypeCd") inquiryTypeCd: String,
            @Field("content") content: String,
            @Field("email") email: String,
            @Field("contact") contact: String
    ): Call<ResponseBody>


    @Multipart
    @PUT("/api/v1/user/change-privacy")
    fun changeUserProfile(
            @Part("name") name: RequestBody,
            @Part("telephone") telephone: RequestBody
    ): Call<ResponseBody>

    @Multipart
    @PUT("/api/v1/user/change-privacy")
    fun changeUserProfileWithImage(
            @Part("name") name: RequestBody,
            @Part("telephone") telephone: RequestBody,
            @Part  profileImage: MultipartBody.Part? = null
    ): Call<ResponseBody>

    /**
     * The date string is passed unchanged as the time query parameter, and this overload returns
     * rates for every currency.
     */
    @GET("/api/v1/exchange/all")
    fun getExchangeRate(
            @Query("time") yyyyMMdd: String
    ): Call<List<ExchangeData>>

    /**
     * Adding a code narrows the list to one currency, but the result is still a list.
     */
    @GET("/api/v1/exchange/one")
    fun getExchangeRate(
            @Query("time") yyyyMMdd: String,
            @Query("code") code: String
    ): Call<List<ExchangeData>>

    @GET("/api/v1/cast/{castCode}/reply/list")
    fun getReply(@Path("castCode") castCode: String): Call<CastReplyListResponse>

    @FormUrlEncoded
    @POST("/api/v1/cast/{castCode}/reply")
    fun writeReply(
            @Path("castCode") castCode: String,
            @Field("replyBody") text: String
    ): Call<CreateCastReplyResponse>

    /**
     * The reply to delete is named in the query string, because this DELETE has no body.
     */
    @DELETE("/api/v1/cast/{castCode}/reply")
    fun deleteReply(
            @Path("castCode") castCode: String,
            @Query("replyCode") replyCode: String
    ): Call<CreateCastReplyResponse>

    /**
     * Reporting sends the reply code as a form field, while writeReply sends the reply text.
     */
    @FormUrlEncoded
    @POST("/api/v1/cast/{castCode}/reply/report")
    fun reportReply(
            @Path("castCode") castCode: String,
            @Field("replyCode") replyCode: String
    ): Call<CreateCastReplyResponse>
}
