/*
 * Declares the home-screen calls for banners, featured casts, brands and products. ApiHelper
 * builds it on the product host with the bearer Authorization interceptor.
 */
package com.velsato.mianshuitong.data.remote.api

import com.velsato.mianshuitong.data.remote.model.BannerResponse
import com.velsato.mianshuitong.data.remote.model.FeaturedBrandListResponse
import com.velsato.mianshuitong.data.remote.model.FeaturedCastListResponse
import com.velsato.mianshuitong.data.remote.model.FeaturedProductListResponse
import retrofit2.Call
import retrofit2.http.GET

interface HomeApi {
    @GET("/api/v1/home/banners")
    fun getBanners(): Call<BannerResponse>

    /**
     * The absolute URL overrides the product base URL, so this call reaches the content host with
     * a bearer Authorization header rather than Access-Token.
     */
    @GET("https://content-api.example/api/v1/admin/home/casts")
    fun getCasts(): Call<FeaturedCastListResponse>

    @GET("/api/v1/home/brands")
    fun getFeaturedBrand(): Call<FeaturedBrandListResponse>

    @GET("/api/v1/home/products")
    fun getFeaturedProduct(): Call<FeaturedProductListResponse>
}
