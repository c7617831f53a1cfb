/*
 * Sends sign-up and email-login requests through one AuthApi instance and reports each outcome
 * through a LiveData. Each method builds a string map of form fields, enqueues the Retrofit call
 * asynchronously and returns a fresh MutableLiveData at once; it holds no value until a callback
 * posts a success or error DataWrapper.
 */
package com.velsato.mianshuitong.data.remote.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.velsato.mianshuitong.data.model.auth.AuthToken
import com.velsato.mianshuitong.data.remote.DataWrapper
import com.velsato.mianshuitong.data.remote.api.ApiHelper
import com.velsato.mianshuitong.data.remote.api.AuthApi

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AuthRepository  {
    /**
     * Created once, on first access to the object, and shared by both request methods.
     */
    private val api: AuthApi = ApiHelper.createAuthApi()

    fun requestSignUp(
        email: String,
        pw: String,
        nickname: String,
        phone: String): LiveData<DataWrapper<Boolean>> {
        // A new holder per call, so each caller observes only the outcome of its own request.
        val result = MutableLiveData<DataWrapper<Boolean>>()
        val reqs: HashMap<String, String> = HashMap()
        reqs.apply {
            put("email", email)
            put("name", nickname)
            put("password", pw)
            put("telephone", phone)
            // These last three entries are fixed and do not depend on any argument.
            put("termsAgree", "true")
            put("locale", "")
            put("wechat", "")
        }
        api.signUp(reqs).enqueue(object: Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Any 2xx status counts as success and the body is not read, so success always
                // carries true; otherwise the raw error body is passed on.
                if (response.isSuccessful) result.postValue(DataWrapper.success(true))
                else result.postValue(DataWrapper.error(response.errorBody()))
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // Network or conversion failures end here, with the throwable's localized message
                // in place of a body.
                result.postValue(DataWrapper.error(t.localizedMessage))
            }
        })
        return result
    }

    fun requestEmailLogin(email: String, password: String): LiveData<DataWrapper<AuthToken>> {
        val result = MutableLiveData<DataWrapper<AuthToken>>()
        val reqs: HashMap<String, String> = HashMap()
        reqs.apply {
            put("email", email)
            put("password", password)
        }

        api.login(reqs).enqueue(object: Callback<AuthToken> {
            override fun onResponse(call: Call<AuthToken>, response: Response<AuthToken>) {
                result.also {
                    // A successful response may still have a null body, which is passed on
                    // unchanged as the token.
                    if (response.isSuccessful) it.postValue(DataWrapper.success(response.body()))
                    else it.postValue(DataWrapper.error(response.errorBody()))
                }
            }
            override fun onFailure(call: Call<AuthToken>, t: Throwable) {
                result.postValue(DataWrapper.error(t.localizedMessage))
            }
        })
        return result
    }
}
