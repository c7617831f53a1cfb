package com.velsato.mianshuitong

import androidx.lifecycle.LiveData
import com.orhanobut.hawk.Hawk
import com.velsato.mianshuitong.data.model.auth.AuthToken
import com.velsato.mianshuitong.data.remote.Status
import com.velsato.mianshuitong.data.remote.api.ApiHelper
import com.velsato.mianshuitong.data.remote.api.HomeApi
import com.velsato.mianshuitong.data.remote.repository.AuthRepository
import com.velsato.mianshuitong.data.remote.repository.HomeRepository
import com.velsato.mianshuitong.util.auth.AuthManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sun.misc.Unsafe
import java.util.Base64

private fun <T> LiveData<T>.await(): T {
    var value: T? = null
    observeForever { value = it }
    waitUntil { value != null }
    return value!!
}

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    @Test
    fun errorStatusAndFailedCallReachTheCallerAndTheHomeCacheServesWithoutNetwork() {
        val refused = AuthRepository.requestEmailLogin("test@example.com", "wrong").await()
        assertEquals(Status.ERROR, refused.status)
        assertEquals("status:401\n邮箱或密码错误", refused.message)

        val products = HomeRepository.getFeaturedProductsAll(true).await().data!!.toList()
        val origin = System.getProperty("mianshuitong.server")
        System.setProperty("mianshuitong.server", "http://127.0.0.1:1")
        val live = setHomeApi(ApiHelper.createHomeApi())
        System.setProperty("mianshuitong.server", origin)
        try {
            assertEquals(products, HomeRepository.getFeaturedProductsAll().await().data)
            assertEquals(Status.ERROR, HomeRepository.getFeaturedProductsAll(true).await().status)
            assertEquals(products, HomeRepository.getFeaturedProductsAll().await().data)
        } finally {
            setHomeApi(live)
        }
    }

    @Test
    fun authManagerKeepsRefreshesAndClearsItsToken() {
        var loggedIn = false
        AuthManager.requestEmailLogin("test@example.com", "Passw0rd!") { loggedIn = it.isSuccess }
        waitUntil { loggedIn }
        val kept = Hawk.get<AuthToken>("authToken")
        assertEquals(kept.access_token, AuthManager.getAccessToken())
        assertEquals("1", AuthManager.currentUserId)

        val b64 = Base64.getUrlEncoder().withoutPadding()
        val expired = b64.encodeToString("{}".toByteArray()) + "." +
            b64.encodeToString("""{"id":"1","user_name":"test@example.com","exp":1,"authorities":[]}""".toByteArray()) + ".x"
        Hawk.put("authToken", AuthToken(expired, kept.refresh_token))
        AuthManager.init(RuntimeEnvironment.getApplication())
        waitUntil { AuthManager.getAccessToken() != expired }
        assertEquals(Hawk.get<AuthToken>("authToken").access_token, AuthManager.getAccessToken())
        assertEquals("1", AuthManager.currentUserId)

        AuthManager.logout()
        assertEquals("", AuthManager.getAccessToken())
        assertFalse(Hawk.contains("authToken"))
    }

    /** Swaps HomeRepository's client (a static final field); returns the one it held. */
    private fun setHomeApi(api: HomeApi): HomeApi {
        val field = HomeRepository::class.java.getDeclaredField("api")
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        val base = unsafe.staticFieldBase(field)
        val offset = unsafe.staticFieldOffset(field)
        return (unsafe.getObject(base, offset) as HomeApi).also { unsafe.putObject(base, offset, api) }
    }
}
