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
            // The cache only checks that some brand entry exists; without a type "01" entry with
            // brands the home list is empty.
            val brand = featuredBrandList.firstOrNull { it.home_brand_type_cd == FeaturedBrandListResponse.TYPE_HOME }
            val list = brand?.brands ?: emptyList()
            data.postValue(DataWrapper.success(list))
        } else {
            api.getFeaturedBrand().enqueue(object : Callback<FeaturedBrandListResponse> {
                override fun onFailure(call: Call<FeaturedBrandListResponse>, t: Throwable) {
                    data.postValue(DataWrapper.error(t.localizedMessage))
                }
                override fun onResponse(call: Call<FeaturedBrandListResponse>, response: Response<FeaturedBrandListResponse>) {
                    // Both brand getters share this one cache, so whichever call finishes last
                    // replaces the list for both home and search. A non-2xx reply posts the error
                    // body and leaves the cache untouched.
                    if (response.isSuccessful) {
                        featuredBrandList.clear()
                        featuredBrandList.addAll(response.body()?.hbd_list ?: emptyList())
                        val brand = featuredBrandList.firstOrNull { it.home_brand_type_cd == FeaturedBrandListResponse.TYPE_HOME }
                        // If no entry matches or its brands are null, an empty list is posted.
                        data.postValue(DataWrapper.success(brand?.brands ?: emptyList()))
                    } else {
                        data.postValue(DataWrapper.error(response.errorBody()))
                    }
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
            // The same as the home getter, but for type code "02".
            val brand = featuredBrandList.firstOrNull { it.home_brand_type_cd == FeaturedBrandListResponse.TYPE_SEARCH }
            val list = brand?.brands ?: emptyList()
            data.postValue(DataWrapper.success(list))
        } else {
            api.getFeaturedBrand().enqueue(object : Callback<FeaturedBrandListResponse> {
                override fun onFailure(call: Call<FeaturedBrandListResponse>, t: Throwable) {
                    data.postValue(DataWrapper.error(t.localizedMessage))
                }
                override fun onResponse(call: Call<FeaturedBrandListResponse>, response: Response<FeaturedBrandListResponse>) {
                    if (response.isSuccessful) {
                        featuredBrandList.clear()
                        featuredBrandList.addAll(response.body()?.hbd_list ?: emptyList())
                        val brand = featuredBrandList.firstOrNull { it.home_brand_type_cd == FeaturedBrandListResponse.TYPE_SEARCH }
                        data.postValue(DataWrapper.success(brand?.brands ?: emptyList()))
                    } else {
                        data.postValue(DataWrapper.error(response.errorBody()))
                    }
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
            data.postValue(DataWrapper.success(featuredProductList.toList()))
        } else {
            api.getFeaturedProduct().enqueue(object : Callback<FeaturedProductListResponse> {
                override fun onFailure(call: Call<FeaturedProductListResponse>, t: Throwable) {
                    data.postValue(DataWrapper.error(t.localizedMessage))
                }
                override fun onResponse(call: Call<FeaturedProductListResponse>, response: Response<FeaturedProductListResponse>) {
                    // A non-2xx reply posts the error body and leaves the existing cache untouched.
                    if (response.isSuccessful) {
                        featuredProductList.clear()
                        featuredProductList.addAll(response.body()?.home_categories ?: emptyList())
                        // A copy is posted, so a later refresh doesn't change a list a consumer
                        // still holds.
                        data.postValue(DataWrapper.success(featuredProductList.toList()))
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
                    // Both lists must be present in the body; a non-2xx reply, a null body or a
                    // missing list posts an error and leaves the cache untouched.
                    val top = response.body()?.top_hbd_list
                    val middle = response.body()?.middle_hbd_list
                    if (top != null && middle != null) {
                        bannerList["top"] = top
                        bannerList["middle"] = middle
                        data.postValue(DataWrapper.success(Pair(bannerList["top"], bannerList["middle"])))
                    } else {
                        data.postValue(DataWrapper.error(response.errorBody()))
                    }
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
            data.postValue(DataWrapper.success(featuredCastList.toList()))
        } else {
            api.getCasts().enqueue(object : Callback<FeaturedCastListResponse> {
                override fun onFailure(call: Call<FeaturedCastListResponse>, t: Throwable) {
                    data.postValue(DataWrapper.error(t.localizedMessage))
                }
                override fun onResponse(call: Call<FeaturedCastListResponse>, response: Response<FeaturedCastListResponse>) {
                    // A non-2xx reply posts the error body and leaves the cache untouched.
                    if (response.isSuccessful) {
                        featuredCastList.clear()
                        // Only "CAST" items are kept, unwrapped to their contents. For example, three
                        // home_contents of which two have type "CAST" give a cache of two casts. A
                        // missing results or home_contents gives an empty list, which is still posted
                        // as success.
                        featuredCastList.addAll(response.body()?.results?.home_contents?.filter { it.type == "CAST" }?.map { it.contents } ?: emptyList())
                        data.postValue(DataWrapper.success(featuredCastList.toList()))
                    } else {
                        data.postValue(DataWrapper.error(response.errorBody()))
                    }
                }
            })
        }
        return data
    }
}
