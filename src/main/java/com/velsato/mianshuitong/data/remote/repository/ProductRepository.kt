/*
 * Turns the product API's Retrofit calls into LiveData for categories, product lists, product
 * detail, replies, brands and search. Each public method builds one Call and hands it to publish,
 * which enqueues it at once and returns a new MutableLiveData that later receives one DataWrapper:
 * success with the body, or an error. The only state shared across calls is the ProductApi
 * instance made when the object is first used. Some methods reshape the body through publish's
 * map. They stamp the parent id onto second-level categories, unwrap search content, or replace
 * the body with true when the reply content is not needed.
 */
package com.velsato.mianshuitong.data.remote.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.JsonObject
import com.velsato.mianshuitong.data.model.product.IndexedBrands
import com.velsato.mianshuitong.data.model.product.ProductCategorySecond
import com.velsato.mianshuitong.data.model.product.ProductCategoryThird
import com.velsato.mianshuitong.data.model.product.ProductDetail
import com.velsato.mianshuitong.data.model.product.ProductDfs
import com.velsato.mianshuitong.data.model.product.ProductReply
import com.velsato.mianshuitong.data.model.product.SearchResultBrand
import com.velsato.mianshuitong.data.model.product.SearchResultProduct
import com.velsato.mianshuitong.data.remote.DataWrapper
import com.velsato.mianshuitong.data.remote.api.ApiHelper
import com.velsato.mianshuitong.data.remote.api.ProductApi
import com.velsato.mianshuitong.data.remote.model.ProductListResponse

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Singleton repository over ProductApi. Each method fires one asynchronous call and returns a fresh
 * LiveData that receives a single DataWrapper once the call completes.
 */
object ProductRepository {
    // The two cosmetic first-level categories every product list and the category menu show together
    const val COSMETIC_CATEGORY_ID1 = "100"
    const val COSMETIC_CATEGORY_ID2 = "200"
    // Put as the first category id when a list is opened from a brand; that list loads both ids itself
    const val COSMETIC_CATEGORIES = "$COSMETIC_CATEGORY_ID1,$COSMETIC_CATEGORY_ID2"

    /**
     * Created once, on first use of ProductRepository, and reused by every method here.
     */
    private val api: ProductApi = ApiHelper.createProductApi()

    /**
     * onEach writes firstCategoryId into each returned item in place and yields the same list; a
     * null body stays null through the safe call.
     */
    fun getSecondCategory(firstCategoryId: String): LiveData<DataWrapper<List<ProductCategorySecond>>> =
        api.getSecondCategories(firstCategoryId).publish { list -> list?.onEach { it.firstCategoryId = firstCategoryId } }

    fun getThirdCategory(firstCategoryId: String, secondCategoryId: String): LiveData<DataWrapper<List<ProductCategoryThird>>> =
        api.getThirdCategories(firstCategoryId, secondCategoryId).publish()

    fun getBrandCategoryFromServer(brandId: String): LiveData<DataWrapper<List<ProductCategorySecond>>> =
        api.getBrandCategories(brandId).publish()

    /**
     * Delegates with an empty brandId, so this is the all-brands form of the branded list.
     */
    fun getProductList(firstCategoryId: String, secondCategoryId: String?, thirdCategoryId: String?,
                       currIdx: Int): LiveData<DataWrapper<ProductListResponse>> =
        getProductListWithBrand(firstCategoryId, secondCategoryId, thirdCategoryId, "", currIdx)

    /**
     * The deepest category level given picks the endpoint; an empty brandId means every brand.
     */
    fun getProductListWithBrand(firstCategoryId: String, secondCategoryId: String?, thirdCategoryId: String?,
                                brandId: String, currIdx: Int): LiveData<DataWrapper<ProductListResponse>> {
        // The page index goes out as a decimal string, e.g. 3 becomes "3".
        val idx = currIdx.toString()
        // Branches are tried in order, so a null secondCategoryId selects the one-level overload
        // even when thirdCategoryId is set: ("100", null, "5", "", 0) calls getProducts("100",
        // "0", "20", "01", "").
        return when {
            secondCategoryId == null -> api.getProducts(firstCategoryId, idx, "20", "01", brandId)
            thirdCategoryId == null -> api.getProducts(firstCategoryId, secondCategoryId, idx, "20", "01", brandId)
            else -> api.getProducts(firstCategoryId, secondCategoryId, thirdCategoryId, idx, "20", "01", brandId)
        }.publish()
    }

    fun getProductDetail(productId: String): LiveData<DataWrapper<ProductDetail>> =
        api.getProduct(productId).publish()

    fun getProductDfs(productId: String): LiveData<DataWrapper<List<ProductDfs>>> =
        api.getProductDfs(productId).publish()

    /**
     * The body is ignored; any 2xx reply, even one with no body, posts success(true).
     */
    fun hitProductDetailPageViewLog(productId: String): LiveData<DataWrapper<Boolean>> =
        api.increaseProductDetailViewCount(productId).publish { true }

    fun getTop3ProductReplies(productId: String): LiveData<DataWrapper<List<ProductReply>>> =
        api.getTop3ProductReplies(productId).publish()

    fun getProductReplies(productId: String): LiveData<DataWrapper<List<ProductReply>>> =
        api.getProductReplies(productId).publish()

    // The comment goes as a JSON body {"comment": ...}
    fun writeReply(productId: String, comment: String): LiveData<DataWrapper<Boolean>> {
        // Gson builds the object, so quotes or backslashes in comment are escaped; a comment of hi
        // gives {"comment":"hi"}.
        val body = JsonObject().apply { addProperty("comment", comment) }.toString()
        return api.writeReply(productId, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body))
            .publish { true }
    }

    fun deleteReply(replyId: String): LiveData<DataWrapper<Boolean>> =
        api.deleteReply(replyId).publish { true }

    fun reportReply(replyId: String): LiveData<DataWrapper<Boolean>> =
        api.reportReply(replyId).publish { true }

    fun getBrands(): LiveData<DataWrapper<List<IndexedBrands>>> =
        api.getBrands().publish()

    /**
     * Passes on only the content list; a null body or null content posts success(null).
     */
    fun searchProduct(keyword: String): LiveData<DataWrapper<List<SearchResultProduct>>> =
        api.searchProduct(keyword).publish { it?.content }

    fun searchBrand(keyword: String): LiveData<DataWrapper<List<SearchResultBrand>>> =
        api.searchBrand(keyword).publish { it?.content }
}

/**
 * Uses the identity map, so the body is posted as it came.
 */
internal fun <T> Call<T>.publish(): LiveData<DataWrapper<T>> = publish { it }

/**
 * A 2xx reply posts success with the body passed through map (a null body gives map(null));
 * otherwise the error body or the transport error is posted.
 */
internal fun <T, R> Call<T>.publish(map: (T?) -> R?): LiveData<DataWrapper<R>> {
    // A fresh LiveData per request, so observers of one call never see another call's result.
    val result = MutableLiveData<DataWrapper<R>>()
    // enqueue returns at once; result is handed back empty and gets its value when Retrofit calls
    // back.
    enqueue(object : Callback<T> {
        override fun onFailure(call: Call<T>, t: Throwable) {
            // postValue may be used from any thread; the message is null when the throwable
            // carries none.
            result.postValue(DataWrapper.error(t.localizedMessage))
        }
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // isSuccessful means a 2xx status; map runs here, before the value is posted.
            if (response.isSuccessful) result.postValue(DataWrapper.success(map(response.body())))
            else result.postValue(DataWrapper.error(response.errorBody()))
        }
    })
    return result
}
