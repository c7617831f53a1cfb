/*
 * Wraps the content API in a singleton repository that turns each Retrofit call into a new
 * LiveData holding a DataWrapper. Every public method creates its own MutableLiveData, enqueues
 * one asynchronous request, returns at once and lets the callback post either a success with the
 * parsed results or an error. Categories and per-category cast lists are kept in this object's
 * memory and served from there unless a refresh is forced, while details, replies, reply actions
 * and favorites go to the network on every call. Callers must observe the returned LiveData,
 * because postValue delivers even cached values only after the method has returned.
 */
package com.velsato.mianshuitong.data.remote.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.velsato.mianshuitong.data.model.cast.Cast
import com.velsato.mianshuitong.data.model.cast.CastCategory
import com.velsato.mianshuitong.data.model.cast.CastReply
import com.velsato.mianshuitong.data.remote.DataWrapper
import com.velsato.mianshuitong.data.remote.api.ApiHelper
import com.velsato.mianshuitong.data.remote.model.CastCategoryListResponse
import com.velsato.mianshuitong.data.remote.model.CastListResponse
import com.velsato.mianshuitong.data.remote.model.CastReplyListResponse
import com.velsato.mianshuitong.data.remote.model.CastResponse
import com.velsato.mianshuitong.data.remote.model.CreateCastReplyResponse
import com.velsato.mianshuitong.util.auth.AuthManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * As a Kotlin object there is one instance per process, so the collections below are shared by
 * every caller of these methods.
 */
object CastRepository {
    /*
    * DataSource
    * */
    val api = ApiHelper.createContentApi()

    /**
     * Holds the last successful category list; empty means not loaded, which is how getCategories
     * decides to fetch, so an empty server result is fetched again on the next call.
     */
    private val categories = mutableListOf<CastCategory>()

    /**
     * Keyed by category code; an entry appears only after a SUCCESS response for that code and is
     * replaced whole, never merged, on a refresh.
     */
    private val castCache = mutableMapOf<String,List<Cast>>()

    /**
     * Used as the default for isForce in both cached getters; Kotlin evaluates a default argument
     * on each call, so the current value is read every time.
     */
    private var cacheIsDirty = false

    /**
     * Chooses cache or network: with five categories loaded and isForce false, the cached list is
     * posted; with isForce true, or with nothing loaded, a request is made.
     */
    fun getCategories(isForce:Boolean = cacheIsDirty): LiveData<DataWrapper<List<CastCategory>>> {
        val data = MutableLiveData<DataWrapper<List<CastCategory>>>()
        if(categories.isNotEmpty()&&!isForce){
            // postValue is used even on the cached path, so both paths deliver on the main thread
            // after return with the same timing.
            data.postValue(DataWrapper.success(categories))
        }else{
            // The callbacks post with postValue, which may be called from any thread.
            api.getCategory().enqueue(object :Callback<CastCategoryListResponse>{
                override fun onFailure(call: Call<CastCategoryListResponse>, t: Throwable) {
                    data.postValue(DataWrapper.error(t.localizedMessage))
                }

                override fun onResponse(
                    call: Call<CastCategoryListResponse>,
                    response: Response<CastCategoryListResponse>
                ) {
                    // Three outcomes: a non-2xx status posts the error body, a 2xx with a
                    // result_code other than SUCCESS posts the server message, and only SUCCESS
                    // posts results. A 200 with a null body gives a null result_code and so takes
                    // the message branch with a null message.
                    if (response.isSuccessful){
                        if (response.body()?.result_code == "SUCCESS"){
                            // Clearing first makes a refresh replace the list rather than append
                            // to it. The list posted is this same backing list, so values
                            // observers already received change when a later refresh rewrites it.
                            categories.clear()
                            categories.addAll(response.body()?.results!!)
                            data.postValue(DataWrapper.success(categories))
                        }else{
                            data.postValue(DataWrapper.error(response.body()?.message))
                        }
                    }else{
                        // Passes the raw error body object rather than a message string.
                        data.postValue(DataWrapper.error(response.errorBody()))
                    }
                }

            })
        }
        // Returned before the request completes; its value arrives through the callback.
        return data
    }

    /**
     * Same cache-or-network choice as getCategories, per code: with "A" cached and isForce false,
     * "A" is posted from memory while "B" triggers a request.
     */
    fun getCastListByCategory(categoryCode:String,isForce: Boolean = cacheIsDirty): LiveData<DataWrapper<List<Cast>>> {
        val data = MutableLiveData<DataWrapper<List<Cast>>>()
        if (castCache.containsKey(categoryCode) && !isForce){
            data.postValue(DataWrapper.success(castCache[categoryCode]))
        } else {
            api.getCastsByCategory(categoryCode).enqueue(object : Callback<CastListResponse>{
                override fun onFailure(call: Call<CastListResponse>, t: Throwable) {
                    data.postValue(DataWrapper.error(t.localizedMessage))
                }

                override fun onResponse(
                    call: Call<CastListResponse>,
                    response: Response<CastListResponse>
                ) {
                    if (response.isSuccessful){
                        if (response.body()?.result_code == "SUCCESS"){
                            // Stored before posting so the posted value is read back from the
                            // cache; failures leave any older entry for this code untouched.
                            castCache[categoryCode] = response.body()?.results!!
                            data.postValue(DataWrapper.success(castCache[categoryCode]))
                        } else {
                            data.postValue(DataWrapper.error(response.body()?.message))
                        }
                    }else{
                        data.postValue(DataWrapper.error(response.errorBody()))
                    }
                }

            })
        }
        return data
    }


    /**
     * No caching here, so every call sends a new detail request and repeats the same result-code
     * branching.
     */
    fun getCast(castCode:String): LiveData<DataWrapper<Cast>>{
        val data = MutableLiveData<DataWrapper<Cast>>()
        api.getCastDetail(castCode).enqueue(object : Callback<CastResponse>{
            override fun onFailure(call: Call<CastResponse>, t: Throwable) {
                data.postValue(DataWrapper.error(t.localizedMessage))
            }
            override fun onResponse(call: Call<CastResponse>, response: Response<CastResponse>) {
                if (response.isSuccessful){
                    if (response.body()?.result_code == "SUCCESS"){
                        data.postValue(DataWrapper.success(response.body()?.results))
                    } else {
                        data.postValue(DataWrapper.error(response.body()?.message))
                    }
                }else{
                    data.postValue(DataWrapper.error(response.errorBody()))
                }
            }
        })
        return data
    }

    /**
     * Replies are never cached, so calling this again is how changes from writeReply or
     * deleteReply become visible.
     */
    fun getCastReply(castCode: String): LiveData<DataWrapper<List<CastReply>>> {
        val data = MutableLiveData<DataWrapper<List<CastReply>>>()
        api.getReply(castCode).enqueue(object : Callback<CastReplyListResponse> {
            override fun onFailure(call: Call<CastReplyListResponse>, t: Throwable) {
                data.postValue(DataWrapper.error(t.localizedMessage))
            }

            override fun onResponse(
                call: Call<CastReplyListResponse>,
                response: Response<CastReplyListResponse>
            ) {
                if (response.isSuccessful){
                    if (response.body()?.result_code == "SUCCESS"){
                        data.postValue(DataWrapper.success(response.body()?.results))
                    } else {
                        data.postValue(DataWrapper.error(response.body()?.message))
                    }
                }else{
                    data.postValue(DataWrapper.error(response.errorBody()))
                }
            }
        })
        return data
    }

    /**
     * Posts the response's results as the success value; nothing local is updated when a reply is
     * written.
     */
    fun writeReply(castCode: String,text:String): LiveData<DataWrapper<Boolean>>{
        val data = MutableLiveData<DataWrapper<Boolean>>()
        // Uses the same response type as deleteReply and reportReply, so all three share one
        // branching shape.
        api.writeReply(castCode,text).enqueue(object :Callback<CreateCastReplyResponse>{
            override fun onFailure(call: Call<CreateCastReplyResponse>, t: Throwable) {
                data.postValue(DataWrapper.error(t.localizedMessage))
            }

            override fun onResponse(
                call: Call<CreateCastReplyResponse>,
                response: Response<CreateCastReplyResponse>
            ) {
                if(response.isSuccessful){
                    if (response.body()?.result_code == "SUCCESS"){
                        data.postValue(DataWrapper.success(response.body()?.results))
                    }else{
                        data.postValue(DataWrapper.error(response.body()?.message))
                    }
                }else{
                    data.postValue(DataWrapper.error(response.errorBody()))
                }
            }

        })
        return data
    }

    /**
     * Identifies the reply by both cast code and reply code, and posts the response's results on
     * SUCCESS.
     */
    fun deleteReply(castCode: String,replyCode: String): LiveData<DataWrapper<Boolean>>{
        val data = MutableLiveData<DataWrapper<Boolean>>()
        api.deleteReply(castCode,replyCode).enqueue(object :Callback<CreateCastReplyResponse>{
            override fun onFailure(call: Call<CreateCastReplyResponse>, t: Throwable) {
                data.postValue(DataWrapper.error(t.localizedMessage))
            }

            override fun onResponse(
                call: Call<CreateCastReplyResponse>,
                response: Response<CreateCastReplyResponse>
            ) {
                if(response.isSuccessful){
                    if (response.body()?.result_code == "SUCCESS"){
                        data.postValue(DataWrapper.success(response.body()?.results))
                    }else{
                        data.postValue(DataWrapper.error(response.body()?.message))
                    }
                }else{
                    data.postValue(DataWrapper.error(response.errorBody()))
                }
            }

        })
        return data
    }

    /**
     * Follows the deleteReply pattern with the report endpoint; the caller learns the outcome only
     * through the posted DataWrapper.
     */
    fun reportReply(castCode: String,replyCode: String): LiveData<DataWrapper<Boolean>>{
        val data = MutableLiveData<DataWrapper<Boolean>>()
        api.reportReply(castCode,replyCode).enqueue(object :Callback<CreateCastReplyResponse>{
            override fun onFailure(call: Call<CreateCastReplyResponse>, t: Throwable) {
                data.postValue(DataWrapper.error(t.localizedMessage))
            }

            override fun onResponse(
                call: Call<CreateCastReplyResponse>,
                response: Response<CreateCastReplyResponse>
            ) {
                if(response.isSuccessful){
                    if (response.body()?.result_code == "SUCCESS"){
                        data.postValue(DataWrapper.success(response.body()?.results))
                    }else{
                        data.postValue(DataWrapper.error(response.body()?.message))
                    }
                }else{
                    data.postValue(DataWrapper.error(response.errorBody()))
                }
            }

        })
        return data
    }

    /**
     * Posts the Cast returned by the server, so callers can take the updated favorite state from
     * it.
     */
    fun addFavorite(castCode: String): LiveData<DataWrapper<Cast>> {
        val data = MutableLiveData<DataWrapper<Cast>>()
        if(AuthManager.getAccessToken().isNullOrEmpty()){

        }
        // Neither favorite method touches castCache, so a cached category list keeps what the
        // server sent at its last fetch until getCastListByCategory runs with isForce true.
        api.addFavorite(castCode).enqueue(object :Callback<CastResponse>{
            override fun onFailure(call: Call<CastResponse>, t: Throwable) {
                data.postValue(DataWrapper.error(t.localizedMessage))
            }

            override fun onResponse(
                call: Call<CastResponse>,
                response: Response<CastResponse>
            ) {
                if(response.isSuccessful){
                    if (response.body()?.result_code == "SUCCESS"){
                        data.postValue(DataWrapper.success(response.body()?.results))
                    }else{
                        data.postValue(DataWrapper.error(response.body()?.message))
                    }
                }else{
                    data.postValue(DataWrapper.error(response.errorBody()))
                }
            }

        })
        return data
    }

    /**
     * This mirrors addFavorite against the removal endpoint and posts the returned Cast in
     * the same way.
     */
    fun removeFavorite(castCode: String): LiveData<DataWrapper<Cast>> {
        val data = MutableLiveData<DataWrapper<Cast>>()
        AuthManager.getAccessToken()
        // Each call returns its own LiveData and sends its own request, so two quick calls produce
        // two independent requests and two separate results.
        api.removeFavorite(castCode).enqueue(object :Callback<CastResponse>{
            override fun onFailure(call: Call<CastResponse>, t: Throwable) {
                data.postValue(DataWrapper.error(t.localizedMessage))
            }

            override fun onResponse(
                call: Call<CastResponse>,
                response: Response<CastResponse>
            ) {
                if(response.isSuccessful){
                    if (response.body()?.result_code == "SUCCESS"){
                        data.postValue(DataWrapper.success(response.body()?.results))
                    }else{
                        data.postValue(DataWrapper.error(response.body()?.message))
                    }
                }else{
                    data.postValue(DataWrapper.error(response.errorBody()))
                }
            }

        })
        return data
    }

}
