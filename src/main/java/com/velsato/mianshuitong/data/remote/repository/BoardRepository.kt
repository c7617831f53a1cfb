/*
 * Fetches notice and FAQ lists, a single notice and the user's inquiries, and sends new inquiries,
 * all through one ContentApi instance. Every method has the same shape: create a MutableLiveData,
 * enqueue the Retrofit call, return the LiveData at once, and later post one DataWrapper from
 * whichever callback runs. List endpoints arrive wrapped in a response object whose results field
 * is unwrapped before posting. Failures post either the HTTP error body or the throwable's
 * localized message.
 */
package com.velsato.mianshuitong.data.remote.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.velsato.mianshuitong.data.model.board.Board
import com.velsato.mianshuitong.data.model.board.Inquiry
import com.velsato.mianshuitong.data.remote.DataWrapper
import com.velsato.mianshuitong.data.remote.api.ApiHelper
import com.velsato.mianshuitong.data.remote.api.ContentApi
import com.velsato.mianshuitong.data.remote.model.BoardListResponse
import com.velsato.mianshuitong.data.remote.model.InquiriesResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object BoardRepository {
    /**
     * Created once when the object is first used and shared by all five methods.
     */
    private val api: ContentApi = ApiHelper.createContentApi()

    fun getNoticeList(): LiveData<DataWrapper<List<Board>>> {
        val result = MutableLiveData<DataWrapper<List<Board>>>()
        api.getNoticeAll().enqueue(object: Callback<BoardListResponse?> {
            override fun onResponse(call: Call<BoardListResponse?>, response: Response<BoardListResponse?>) {
                result.apply {
                    if (response.isSuccessful) {
                        val body = response.body()
                        // If the body is null, body?.results yields null and that null is what the
                        // success wrapper receives; otherwise the list is passed on as received.
                        postValue(DataWrapper.success(body?.results))
                    }
                    else postValue(DataWrapper.error(response.errorBody()))
                }
            }
            override fun onFailure(call: Call<BoardListResponse?>, t: Throwable) {
                result.postValue(DataWrapper.error(t.localizedMessage))
            }
        })
        // Returned before the call completes; postValue hands the value to the main thread, so
        // observers see it later, not during this call.
        return result
    }

    fun getNotice(boardId: String): LiveData<DataWrapper<Board>> {
        val result = MutableLiveData<DataWrapper<Board>>()
        // Passed by name, so it binds to ContentApi's boardId parameter whatever the parameter
        // order.
        api.getNotice(boardId = boardId).enqueue(object: Callback<Board?>{
            override fun onFailure(call: Call<Board?>, t: Throwable) {
                result.postValue(DataWrapper.error(t.localizedMessage))
            }
            override fun onResponse(call: Call<Board?>, response: Response<Board?>) {
                result.apply {
                    if (response.isSuccessful) postValue(DataWrapper.success(response.body()))
                    else postValue(DataWrapper.error(response.errorBody()))
                }
            }
        })
        return result
    }

    fun getFaqList(): LiveData<DataWrapper<List<Board>>> {
        val result = MutableLiveData<DataWrapper<List<Board>>>()
        api.getFaq().enqueue(object: Callback<BoardListResponse?> {
            override fun onResponse(call: Call<BoardListResponse?>, response: Response<BoardListResponse?>) {
                result.apply {
                    if (response.isSuccessful) {
                        val body = response.body()
                        // Same unwrapping as the notice list: only the results list of
                        // BoardListResponse is posted.
                        postValue(DataWrapper.success(body?.results))
                    }
                    else postValue(DataWrapper.error(response.errorBody()))
                }
            }
            override fun onFailure(call: Call<BoardListResponse?>, t: Throwable) {
                result.postValue(DataWrapper.error(t.localizedMessage))
            }
        })
        return result
    }

    fun sendInquiry(inquiryTypeCode: String,
                    content: String,
                    email: String,
                    phone: String): LiveData<DataWrapper<Boolean>> {
        val result = MutableLiveData<DataWrapper<Boolean>>()
        // These four arguments are passed by position, so their order must match the parameters of
        // ContentApi.sendInquiry.
        api.sendInquiry(inquiryTypeCode, content, email, phone).enqueue(object: Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                result.postValue(DataWrapper.error(t.localizedMessage))
            }
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                result.apply {
                    // The reply body is not read; any 2xx status is reported as true.
                    if (response.isSuccessful) postValue(DataWrapper.success(true))
                    else postValue(DataWrapper.error(response.errorBody()))
                }
            }

        })
        return result
    }

    fun getInquiries(): LiveData<DataWrapper<List<Inquiry>>> {
        val result = MutableLiveData<DataWrapper<List<Inquiry>>>()
        api.getInquiries().enqueue(object: Callback<InquiriesResponse?> {
            override fun onFailure(call: Call<InquiriesResponse?>, t: Throwable) {
                result.postValue(DataWrapper.error(t.localizedMessage))
            }

            override fun onResponse(call: Call<InquiriesResponse?>, response: Response<InquiriesResponse?>) {
                result.apply {
                    if (response.isSuccessful) {
                        val body = response.body()
                        // InquiriesResponse is unwrapped the same way, so a null body posts a
                        // success holding null instead of a list.
                        postValue(DataWrapper.success(body?.results))
                    }
                    else postValue(DataWrapper.error(response.errorBody()))
                }
            }
        })
        return result
    }
}
