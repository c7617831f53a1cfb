/*
 * Holds the logged-in session as a token pair. save writes it both to memory and to Hawk under one
 * key, init reloads it at start, and logout deletes both copies. Requests go through AuthApi or
 * AuthRepository, and once turns their first LiveData value into an AuthResult. The user id and
 * the expiry are read from the access token's JWT payload, not fetched from the server.
 */
package com.velsato.mianshuitong.util.auth

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import com.velsato.mianshuitong.data.model.auth.AuthToken
import com.velsato.mianshuitong.data.model.auth.AuthUser
import com.velsato.mianshuitong.data.remote.DataWrapper
import com.velsato.mianshuitong.data.remote.Status
import com.velsato.mianshuitong.data.remote.api.ApiHelper
import com.velsato.mianshuitong.data.remote.api.AuthApi
import com.velsato.mianshuitong.data.remote.repository.AuthRepository
import com.velsato.mianshuitong.data.remote.repository.publish

/**
 * The app account's session: the token pair is kept in Hawk and mirrored in memory. Callbacks run
 * on the main thread (the results arrive through LiveData.postValue).
 */
object AuthManager {
    private const val KEY_AUTH_TOKEN = "authToken"
    private val api: AuthApi = ApiHelper.createAuthApi()
    private var authToken: AuthToken? = null

    /**
     * Reads the saved tokens; an expired access token is exchanged for a new one in the background.
     */
    fun init(app: Application) {
        authToken = Hawk.get(KEY_AUTH_TOKEN)
        val token = authToken ?: return
        // exp is in seconds, hence the *1000. A token with exp 1 gives 1000 ms, long past, so a
        // refresh starts. An unreadable payload or a missing exp counts as 0 and is refreshed too.
        if ((payload(token.access_token)?.exp ?: 0L) * 1000 < System.currentTimeMillis()) {
            api.getNewAccessToken(token.refresh_token).publish().once { if (it.isSuccess) save(it.data) }
        }
    }

    fun getAccessToken(): String = authToken?.access_token ?: ""

    /**
     * Null when logged out or when the payload has no readable id.
     */
    val currentUserId: String?
        get() = authToken?.let { payload(it.access_token)?.id }

    fun requestEmailLogin(email: String, password: String, callback: (AuthResult<AuthToken>) -> Unit) {
        AuthRepository.requestEmailLogin(email, password).once {
            // Saving before the callback runs means the callback can already read the new token
            // through getAccessToken.
            if (it.isSuccess) save(it.data)
            callback(it)
        }
    }

    fun requestMyInfo(callback: (AuthResult<AuthUser>) -> Unit) {
        api.myInfo().publish().once(callback)
    }

    fun changePassword(email: String, password: String, passwordConfirm: String, callback: (AuthResult<Unit>) -> Unit) {
        val body = hashMapOf("email" to email, "password" to password, "passwordConfirm" to passwordConfirm)
        api.changePassword(body).publish().once {
            // On success the server's message is replaced by a fixed confirmation text, and that
            // text is what the screen shows.
            callback(AuthResult(it.isSuccess, if (it.isSuccess) "密码已修改" else it.message, null))
        }
    }

    fun logout() = save(null)

    private fun save(token: AuthToken?) {
        authToken = token
        if (token == null) Hawk.delete(KEY_AUTH_TOKEN) else Hawk.put(KEY_AUTH_TOKEN, token)
    }

    private fun payload(accessToken: String): JwtPayload? =
        Gson().fromJson(JWTUtils.decoded(accessToken)?.payload, JwtPayload::class.java)

    /** Hands the first value to callback, then stops observing. */
    private fun <T> LiveData<DataWrapper<T>>.once(callback: (AuthResult<T>) -> Unit) {
        // observeForever must run on the main thread, so every caller of once must run there too.
        // The observer is removed before the callback so that later emissions never reach it.
        observeForever(object : Observer<DataWrapper<T>> {
            override fun onChanged(value: DataWrapper<T>) {
                removeObserver(this)
                callback(AuthResult(value.status == Status.SUCCESS, value.message, value.data))
            }
        })
    }
}
