package com.velsato.mianshuitong.data.remote.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.velsato.mianshuitong.data.model.home.FeaturedBrand
import com.velsato.mianshuitong.data.model.home.FeaturedProduct
import com.velsato.mianshuitong.data.model.home.HomeBanner
import com.velsato.mianshuitong.data.model.home.HomeBrand
import com.velsato.mianshuitong.data.remote.DataWrapper
import com.velsato.mianshuitong.data.remote.api.ApiHelper
import com.velsato.mianshuitong.data.remote.api.HomeApi
import com.velsato.mianshuitong.data.remote.model.BannerResponse
import com.velsato.mianshuitong.data.remote.model.FeaturedBrandListResponse
import com.velsato.mianshuitong.data.remote.model.FeaturedCast
import com.velsato.mianshuitong.data.remote.model.FeaturedCastListResponse
import com.velsato.mianshuitong.data.remote.model.FeaturedProductListResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object HomeRepository{
    private val api: HomeApi = ApiHelper.createHomeApi()
    /**
     * Each getter's isForce default reads this flag on every call, so any change to it affects the
     * next calls that omit the argument.
     */
    private var cacheIsDirty = false
    //브랜드 데이터 리스트
    private val featuredBrandList: MutableList<FeaturedBrand> = mutableListOf()

    //상품 데이터 리스트
    private val featuredProductList: MutableList<FeaturedProduct> = mutableListOf()

    //배너 리스트
    private val bannerList: MutableMap<String, List<HomeBanner>> = mutableMapOf()

    //캐스트 리스트
    private val featuredCastList: MutableList<FeaturedCast> = mutableListOf()

    // fetch home brands
    fun getFeaturedBrandsForHome(isForce: Boolean = cacheIsDirty): LiveData<DataWrapper<List<HomeBrand>>> {
        // Each call returns a new LiveData, so a caller only sees results for its own request.
        // postValue lets the network callbacks deliver from any thread.
        val data = MutableLiveData<DataWrapper<List<HomeBrand>>>()
        //이미 list에 존재하면
        if (featuredBrandList.isNotEmpty() and ! isForce) {
            // The cache only checks that some brand entry exists, so on this path an entry with
            // type code "01" and non-null brands must be present, or the `!!` on the next line
            // throws.
            val brand = featuredBrandList.firstOrNull { it.home_brand_type_cd == "01" }
            val list = brand?.brands!!
            data.postValue(DataWrapper.success(list))
        } else {
            api.getFeaturedBrand().enqueue(object : Callback<FeaturedBrandListResponse> {
                override fun onFailure(call: Call<FeaturedBrandListResponse>, t: Throwable) {
                    data.postValue(DataWrapper.error(t.localizedMessage))
                }
                override fun onResponse(call: Call<FeaturedBrandListResponse>, response: Response<FeaturedBrandListResponse>) {
                    // Both brand getters share this one cache, so whichever call finishes last
                    // replaces the list for both home and search.
                    featuredBrandList.clear()
                    featuredBrandList.addAll(response.body()?.hbd_list ?: emptyList())
                    val brand = featuredBrandList.firstOrNull { it.home_brand_type_cd == "01" }
                    // If no entry matches or its brands are null, nothing is posted and observers
                    // see no value at all, neither success nor error.
                    brand?.let { it.brands?.let{ data.postValue(DataWrapper.success(it)) } }
                }
            })
        }
        return data
    }

    // fetch brands for search
    fun getFeaturedBrandsForSearch(isForce: Boolean = cacheIsDirty): LiveData<DataWrapper<List<HomeBrand>>> {
        val data = MutableLiveData<DataWrapper<List<HomeBrand>>>()
        //이미 list에 존재하면
        if (featuredBrandList.isNotEmpty() and ! isForce) {
            // The same precondition as the home getter applies, but for type code "02".
            val brand = featuredBrandList.firstOrNull { it.home_brand_type_cd == "02" }
            val list = brand?.brands!!
            data.postValue(DataWrapper.success(list))
        } else {
            api.getFeaturedBrand().enqueue(object : Callback<FeaturedBrandListResponse> {
                override fun onFailure(call: Call<FeaturedBrandListResponse>, t: Throwable) {
                    data.postValue(DataWrapper.error(t.localizedMessage))
                }
                override fun onResponse(call: Call<FeaturedBrandListResponse>, response: Response<FeaturedBrandListResponse>) {
                    featuredBrandList.clear()
                    featuredBrandList.addAll(response.body()?.hbd_list ?: emptyList())
                    val brand = featuredBrandList.firstOrNull { it.home_brand_type_cd == "02" }
                    brand?.let { it.brands?.let{ data.postValue(DataWrapper.success(it)) } }
                }
            })
        }
        return data
    }

    // fetch products
    fun getFeaturedProductsAll(isForce: Boolean = cacheIsDirty): LiveData<DataWrapper<List<FeaturedProduct>?>> {
        val data = MutableLiveData<DataWrapper<List<FeaturedProduct>?>>()
        //이미 list에 존재하면
        if (featuredProductList.isNotEmpty() and ! isForce) {
            data.postValue(DataWrapper.success(featuredProductList))
        } else {
            api.getFeaturedProduct().enqueue(object : Callback<FeaturedProductListResponse> {
                override fun onFailure(call: Call<FeaturedProductListResponse>, t: Throwable) {
                    data.postValue(DataWrapper.error(t.localizedMessage))
                }
                override fun onResponse(call: Call<FeaturedProductListResponse>, response: Response<FeaturedProductListResponse>) {
                    // Only this getter checks isSuccessful. A non-2xx reply posts the error body
                    // and leaves the existing cache untouched.
                    if (response.isSuccessful) {
                        featuredProductList.clear()
                        featuredProductList.addAll(response.body()?.home_categories ?: emptyList())
                        // The posted value is the cache list itself, so a later refresh clears and
                        // refills the same list a consumer is still holding.
                        data.postValue(DataWrapper.success(featuredProductList))
                    }else{
                        data.postValue(DataWrapper.error(response.errorBody()))
                    }
                }
            })
        }
        return data
    }

    // fetch banners
    fun getBanners(isForce: Boolean = cacheIsDirty): LiveData<DataWrapper<Pair<List<HomeBanner>?, List<HomeBanner>?>>> {
        val data = MutableLiveData<DataWrapper<Pair<List<HomeBanner>?, List<HomeBanner>?>>>()

        //이미 list에 존재하면
        if (bannerList.isNotEmpty() and ! isForce) {
            data.postValue(DataWrapper.success(Pair(bannerList["top"], bannerList["middle"])))
        } else {
            api.getBanners().enqueue(object : Callback<BannerResponse> {
                override fun onFailure(call: Call<BannerResponse>, t: Throwable) {
                    data.postValue(DataWrapper.error(t.localizedMessage))
                }
                override fun onResponse(call: Call<BannerResponse>, response: Response<BannerResponse>) {
                    // Both lists must be present in the body. A null body or a missing list throws
                    // here before anything is posted.
                    bannerList["top"] = response.body()?.top_hbd_list!!
                    bannerList["middle"] = response.body()?.middle_hbd_list!!
                    data.postValue(DataWrapper.success(Pair(bannerList["top"], bannerList["middle"])))
                }
            })
        }
        return data
    }

    // fetch casts
    fun getCasts(isForce: Boolean = cacheIsDirty): LiveData<DataWrapper<List<FeaturedCast>?>> {
        val data = MutableLiveData<DataWrapper<List<FeaturedCast>?>>()
        //이미 list에 존재하면
        if (featuredCastList.isNotEmpty() and ! isForce) {
            // An empty result from the server leaves this cache empty, so the next call fetches
            // again even when isForce is false.
            data.postValue(DataWrapper.success(featuredCastList))
        } else {
            api.getCasts().enqueue(object : Callback<FeaturedCastListResponse> {
                override fun onFailure(call: Call<FeaturedCastListResponse>, t: Throwable) {
                    data.postValue(DataWrapper.error(t.localizedMessage))
                }
                override fun onResponse(call: Call<FeaturedCastListResponse>, response: Response<FeaturedCastListResponse>) {
                    featuredCastList.clear()
                    // Only "CAST" items are kept, unwrapped to their contents. For example, three
                    // home_contents of which two have type "CAST" give a cache of two casts. A
                    // missing results or home_contents gives an empty list, which is still posted
                    // as success.
                    featuredCastList.addAll(response.body()?.results?.home_contents?.filter { it.type == "CAST" }?.map { it.contents } ?: emptyList())
                    data.postValue(DataWrapper.success(featuredCastList))
                }
            })
        }
        return data
    }
}
