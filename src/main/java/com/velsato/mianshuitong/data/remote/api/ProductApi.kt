/*
 * Retrofit interface for the product catalog: a three-level category menu, product lists for each
 * category level, product detail and its duty-free shops, product comments, a view counter, brands
 * and keyword search. Every method returns an unexecuted Call, so no request is sent until the
 * caller executes or enqueues it. The second-level menu needs a first-level id, and the
 * third-level menu needs both parent ids. Comment endpoints sit under a separate productComment
 * prefix, and search sits under inquiry.
 */
package com.velsato.mianshuitong.data.remote.api

import com.velsato.mianshuitong.data.model.product.IndexedBrands
import com.velsato.mianshuitong.data.model.product.ProductCategoryFirst
import com.velsato.mianshuitong.data.model.product.ProductCategorySecond
import com.velsato.mianshuitong.data.model.product.ProductCategoryThird
import com.velsato.mianshuitong.data.model.product.ProductDetail
import com.velsato.mianshuitong.data.model.product.ProductDfs
import com.velsato.mianshuitong.data.model.product.ProductReply
import com.velsato.mianshuitong.data.remote.model.ProductListResponse
import com.velsato.mianshuitong.data.remote.model.SearchBrandResponse
import com.velsato.mianshuitong.data.remote.model.SearchProductResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path part of that URL.
 */
interface ProductApi {
    /**
     * Root of the category tree; it takes no parameters.
     */
    @GET("/api/v1/display/categories/menu")
    fun getFirstCategories(): Call<List<ProductCategoryFirst>>

    @GET("/api/v1/display/categories/{categoryFirstId}/menu")
    fun getSecondCategories(@Path("categoryFirstId") categoryFirstId : String ): Call<List<ProductCategorySecond>>

    /**
     * Both parent ids are needed, first-level then second-level, matching their order in the path.
     */
    @GET("/api/v1/display/categories/{categoryFirstId}/{categorySecondId}/menu")
    fun getThirdCategories(@Path("categoryFirstId") categoryFirstId : String,
                            @Path("categorySecondId") categorySecondId: String ) : Call<List<ProductCategoryThird> >

    /**
     * The three getProducts overloads differ only in how many category ids go into the path, so
     * Kotlin picks one by argument count: five strings call this one, six the second-level one and
     * seven the third-level one. Paging values such as currIdx and limit are Strings, so the
     * caller converts numbers first. Retrofit leaves out a query parameter only when its value is
     * null, and these are non-null, so each one is always sent, even when empty.
     */
    @GET("/api/v1/display/categories/{categoryFirstId}/products")
    fun getProducts(
        @Path("categoryFirstId") categoryFirstId: String,
        @Query("currIdx") currIdx: String,
        @Query("limit") limit: String,
        @Query("sortTypeCd") sortTypeCd: String,
        @Query("brandId") brandId: String
    ): Call<ProductListResponse>

    /**
     * Six strings: the same query parameters, with products limited to a second-level category.
     */
    @GET("/api/v1/display/categories/{categoryFirstId}/{categorySecondId}/products")
    fun getProducts(
        @Path("categoryFirstId") categoryFirstId: String,
        @Path("categorySecondId") categorySecondId: String,
        @Query("currIdx") currIdx: String,
        @Query("limit") limit: String,
        @Query("sortTypeCd") sortTypeCd: String,
        @Query("brandId") brandId: String
    ): Call<ProductListResponse>

    /**
     * Seven strings: products of a third-level category, with all three ids in the path.
     */
    @GET("/api/v1/display/categories/{categoryFirstId}/{categorySecondId}/{categoryThirdId}/products")
    fun getProducts(
        @Path("categoryFirstId") categoryFirstId: String,
        @Path("categorySecondId") categorySecondId: String,
        @Path("categoryThirdId") categoryThirdId: String,
        @Query("currIdx") currIdx: String,
        @Query("limit") limit: String,
        @Query("sortTypeCd") sortTypeCd: String,
        @Query("brandId") brandId: String
    ): Call<ProductListResponse>

    /**
     * Full detail of a single product.
     */
    @GET("/api/v1/display/products/{productId}")
    fun getProduct( @Path("productId") productId: String ) : Call<ProductDetail>

    /**
     * Lists the duty-free shops for one product.
     */
    @GET("/api/v1/display/products/{productId}/dutyfreeShops")
    fun getProductDfs(@Path("productId") productId :String): Call<List<ProductDfs>>

    /**
     * Takes a product id, like the display endpoints, but under the productComment prefix.
     */
    @GET("/api/v1/productComment/{productId}/comments")
    fun getProductReplies(@Path("productId") productId: String) : Call<List<ProductReply>>

    /**
     * Same product id as the full comment list; the server returns only its top three.
     */
    @GET("/api/v1/productComment/{productId}/topThreeComments")
    fun getTop3ProductReplies(@Path("productId") productId: String) : Call<List<ProductReply>>

    // 상품 댓글 등록하기
    @POST("/api/v1/productComment/{productId}/comment")
    fun writeReply(@Path("productId") productId: String, @Body comment: RequestBody) : Call<ResponseBody>

    /**
     * The path takes a comment id, not a product id; pass the comment's id here.
     */
    @DELETE("/api/v1/productComment/{productCommentId}/comment")
    fun deleteReply(@Path("productCommentId") productCommentId: String): Call<ResponseBody>

    // 상품 댓글 신고하기
    @PUT("/api/v1/productComment/{productCommentId}/comment/report")
    fun reportReply( @Path("productCommentId") productCommentId: String ) : Call<ResponseBody>

    //상품상세화면 조회수
    @PUT("/api/v1/display/products/{productId}/hits")
    fun increaseProductDetailViewCount(@Path("productId") productId: String): Call<ResponseBody>

    // 브랜드 목록 조회
    @GET("/api/v1/display/brands")
    fun getBrands(): Call<List<IndexedBrands>>

    // 브랜드별 카테고리목록 조회
    @GET("/api/v1/display/categoriesByBrand/{brandId}")
    fun getBrandCategories(@Path("brandId") brandId: String): Call<List<ProductCategorySecond>>

    // 상품명으로 조회하기
    @GET("/api/v1/inquiry/productsByName")
    fun searchProduct( @Query("keyword") keyword: String): Call<SearchProductResponse>

    // 브랜드명으로 조회하기
    @GET("/api/v1/inquiry/brandsByName")
    fun searchBrand(@Query("keyword") keyword: String): Call<SearchBrandResponse>

}
