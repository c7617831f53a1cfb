/*
 * Tests the repositories and AuthManager against the stub server, and also against two swapped
 * servers: a dead port, and a local HttpServer that gives one fixed reply. pointedAt builds fresh
 * clients for the other origin and writes them into the repositories' static api fields through
 * setApi. It puts the originals back afterwards, so each test leaves the shared repositories as it
 * found them.
 */
package com.velsato.mianshuitong

import androidx.lifecycle.LiveData
import com.orhanobut.hawk.Hawk
import com.sun.net.httpserver.HttpServer
import com.velsato.mianshuitong.data.model.auth.AuthToken
import com.velsato.mianshuitong.data.remote.Status
import com.velsato.mianshuitong.data.remote.api.ApiHelper
import com.velsato.mianshuitong.data.remote.repository.AuthRepository
import com.velsato.mianshuitong.data.remote.repository.EventRepository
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
import java.net.InetSocketAddress
import java.util.Base64

/**
 * Returns once the LiveData has given a non-null value. The observer is never removed, so the
 * captured value keeps tracking later emissions.
 */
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
        // Error messages join the HTTP status and the server's message with a newline.
        assertEquals("status:401\n邮箱或密码错误", refused.message)

        // true forces the network. The plain calls below must be answered from what this call
        // stored.
        val products = HomeRepository.getFeaturedProductsAll(true).await().data!!.toList()
        pointedAt("http://127.0.0.1:1") {
            assertEquals(products, HomeRepository.getFeaturedProductsAll().await().data)
            // Port 1 refuses connections, so the forced call fails. The next plain call shows that
            // the failure left the cache intact.
            assertEquals(Status.ERROR, HomeRepository.getFeaturedProductsAll(true).await().status)
            assertEquals(products, HomeRepository.getFeaturedProductsAll().await().data)
        }
    }

    @Test
    fun homeAndEventRepliesThatFailOrLackTheirListsPostAnErrorOrAnEmptyList() {
        val brands = HomeRepository.getFeaturedBrandsForHome(true).await().data
        answering(500, """{"status":"500","message":"服务器错误"}""") {
            assertEquals(Status.ERROR, HomeRepository.getBanners(true).await().status)
            assertEquals("status:500\n服务器错误", HomeRepository.getFeaturedBrandsForHome(true).await().message)
            assertEquals(Status.ERROR, HomeRepository.getFeaturedBrandsForSearch(true).await().status)
            // A 500 reply must not overwrite the cached brands.
            assertEquals(brands, HomeRepository.getFeaturedBrandsForHome().await().data)
        }
        // a home entry without brands, no search entry, no banner lists, and a refused result
        answering(200, """{"hbd_list":[{"home_brand_type_cd":"01"}],"result_code":"FAIL","message":"没有优惠"}""") {
            assertEquals(Status.ERROR, HomeRepository.getBanners(true).await().status)
            // A successful reply whose entry lacks brands is stored as an empty list, which the
            // plain calls then return. The forced call after the block refills it from the stub
            // server.
            assertEquals(emptyList<Any>(), HomeRepository.getFeaturedBrandsForHome(true).await().data)
            assertEquals(emptyList<Any>(), HomeRepository.getFeaturedBrandsForHome().await().data)
            assertEquals(emptyList<Any>(), HomeRepository.getFeaturedBrandsForSearch().await().data)
            assertEquals("没有优惠", EventRepository.getBenefits().await().message)
        }
        assertEquals(brands, HomeRepository.getFeaturedBrandsForHome(true).await().data)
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
        // Builds a JWT with an empty header, exp 1 (one second after the epoch) and a dummy
        // signature. init reads it as expired and exchanges the kept refresh token.
        val expired = b64.encodeToString("{}".toByteArray()) + "." +
            b64.encodeToString("""{"id":"1","user_name":"test@example.com","exp":1,"authorities":[]}""".toByteArray()) + ".x"
        Hawk.put("authToken", AuthToken(expired, kept.refresh_token))
        AuthManager.init(RuntimeEnvironment.getApplication())
        // The refresh runs in the background; the token changing is the sign that the new one was
        // saved.
        waitUntil { AuthManager.getAccessToken() != expired }
        assertEquals(Hawk.get<AuthToken>("authToken").access_token, AuthManager.getAccessToken())
        assertEquals("1", AuthManager.currentUserId)

        AuthManager.logout()
        assertEquals("", AuthManager.getAccessToken())
        assertFalse(Hawk.contains("authToken"))
    }

    /** Swaps a repository's client (a static final field); returns the one it held. */
    private fun <T : Any> setApi(repository: Class<*>, api: T): T {
        // Plain reflection cannot write such a field, hence Unsafe. The class is initialized first
        // so its own initializer cannot later overwrite the swapped value.
        val field = repository.getDeclaredField("api")
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        unsafe.ensureClassInitialized(repository)
        val base = unsafe.staticFieldBase(field)
        val offset = unsafe.staticFieldOffset(field)
        @Suppress("UNCHECKED_CAST")
        return (unsafe.getObject(base, offset) as T).also { unsafe.putObject(base, offset, api) }
    }

    /** Runs the block with HomeRepository and EventRepository on a server that answers every request with this status and body. */
    private fun answering(status: Int, body: String, block: () -> Unit) {
        // Port 0 lets the system pick a free port, and the context for "/" receives every path.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val bytes = body.toByteArray()
            ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            pointedAt("http://127.0.0.1:${server.address.port}", block)
        } finally {
            // Stopped in finally so that a failing assertion does not leave the server bound.
            server.stop(0)
        }
    }

    /** Runs the block with HomeRepository and EventRepository on clients built for another origin. */
    private fun pointedAt(server: String, block: () -> Unit) {
        // The server setting is read when a client is built, so the property points at the other
        // origin only while these two clients are created. It is then put back.
        val origin = System.getProperty("mianshuitong.server")
        System.setProperty("mianshuitong.server", server)
        val homeApi = ApiHelper.createHomeApi()
        val contentApi = ApiHelper.createContentApi()
        System.setProperty("mianshuitong.server", origin)
        val home = setApi(HomeRepository::class.java, homeApi)
        val event = setApi(EventRepository::class.java, contentApi)
        try {
            block()
        } finally {
            // Restored in finally, so later tests get the original clients even when the block
            // throws.
            setApi(HomeRepository::class.java, home)
            setApi(EventRepository::class.java, event)
        }
    }
}
