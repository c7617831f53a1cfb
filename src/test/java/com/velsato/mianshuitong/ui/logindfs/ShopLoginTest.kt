/*
 * Covers the duty-free shop logins reached from DfsLoginListActivity. Each row opens its shop's
 * screen, a filled form logs in against the stub server, and a success is stored in the
 * DfsLoginHelper singleton and shown on the list. open(row, cls) clicks a list row, checks the
 * started class and builds that screen from the same intent. login(...) fills the form and returns
 * the toast that answers it. assertLoggedIn checks the stored state and a newly built, prefilled
 * screen. The Lotte L.Point flow is driven by calling the web view client's callbacks directly,
 * since Robolectric's WebView loads no page.
 */
package com.velsato.mianshuitong.ui.logindfs

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.TestServer
import com.velsato.mianshuitong.util.DfsLoginHelper
import com.velsato.mianshuitong.util.DfsLoginHelper.DFS
import com.velsato.mianshuitong.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShopLoginTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    private val helper = DfsLoginHelper.instance
    /**
     * JUnit creates a new instance for each test, so each test gets its own list. That one list
     * activity is reused across open calls and lifecycle steps.
     */
    private val list by lazy { Robolectric.buildActivity(DfsLoginListActivity::class.java).setup() }

    private fun <T : Activity> open(row: Int, cls: Class<T>): T {
        // run returns the intent started by the row click.
        val started = list.get().run { findViewById<View>(row).performClick(); shadowOf(this).nextStartedActivity }
        assertEquals(cls.name, started.component!!.className)
        return Robolectric.buildActivity(cls, started).setup().get()
    }

    private fun fill(activity: Activity, id: String, pw: String) {
        activity.findViewById<EditText>(R.id.id).setText(id)
        activity.findViewById<EditText>(R.id.pw).setText(pw)
    }

    /** Fills in the form, presses login and returns the toast that answers it. */
    private fun login(activity: Activity, id: String, pw: String): String {
        fill(activity, id, pw)
        // The count taken before the click makes the wait ignore toasts from earlier steps, so the
        // returned text belongs to this click.
        val toasts = ShadowToast.shownToastCount()
        activity.findViewById<View>(R.id.login).performClick()
        waitUntil { ShadowToast.shownToastCount() > toasts }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    /** Stored and RESULT_OK; the login screen opened again is prefilled and ready. */
    private fun assertLoggedIn(activity: Activity, dfs: DFS, id: String, pw: String) {
        // A successful login finishes the screen with RESULT_OK.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(helper.isAlreadyLogin(dfs))
        // A new instance of the same class reads the stored credentials back into the fields. With
        // both fields filled, the login button starts enabled.
        val again = Robolectric.buildActivity(activity.javaClass).setup().get()
        assertEquals(id, again.findViewById<EditText>(R.id.id).text.toString())
        assertEquals(pw, again.findViewById<EditText>(R.id.pw).text.toString())
        assertTrue(again.findViewById<View>(R.id.login).isEnabled)
    }

    /** The more tab and mianshuitong://more/dfsLogin reaching this list are tested in AccountTest and DeepLinkTest. */
    @Test
    fun shopListRowsOpenEachLogin() {
        // Each pair maps a list row id to the screen class that row must start.
        for ((row, cls) in listOf(R.id.lotte to LotteDfsLoginActivity::class.java, R.id.shilla to ShillaDfsLoginActivity::class.java,
                R.id.hdc to HdcDfsLoginActivity::class.java, R.id.ssg to SsgDfsLoginActivity::class.java)) {
            open(row, cls)
        }
    }

    @Test
    fun lotteShopAccountLoginShowsOnList() {
        val lotte = open(R.id.lotte, LotteDfsLoginActivity::class.java)
        // Before login, the Lotte row reads as not logged in.
        assertEquals("未登录", list.get().findViewById<TextView>(R.id.lotteText).text)
        assertEquals("登录成功", login(lotte, "lotte_tester", "Lotte1234!"))
        assertLoggedIn(lotte, DFS.LOTTE, "lotte_tester", "Lotte1234!")
        assertEquals(DfsLoginHelper.LOTTE_LOGIN_METHOD_DFS, helper.getLotteLoginMethod())
        // Taking the list through stop and restart makes it read the stored state again when it
        // resumes.
        list.pause().stop().restart().start().resume()
        assertEquals("已登录", list.get().findViewById<TextView>(R.id.lotteText).text)
    }

    @Test
    fun lottePointLoginFillsWebPageAndReadsSsoRedirect() {
        val lotte = open(R.id.lotte, LotteDfsLoginActivity::class.java)
        // Switches to the L.Point mode. In this mode the login button loads the login page in the
        // web view, as the next assertion shows.
        lotte.binding.lPointLogin.performClick()
        fill(lotte, "lotte_tester", "Lotte1234!")
        lotte.binding.login.performClick()
        val web = lotte.binding.loginWebView
        assertEquals(lotte.loginUrl, shadowOf(web).lastLoadedUrl)
        val client = web.webViewClient
        // The test calls onPageFinished itself. The client responds by loading a javascript: URL
        // that calls the page's login function.
        client.onPageFinished(web, lotte.loginUrl)
        assertEquals("javascript:(function() { doLpointLogin('N')})();", shadowOf(web).lastLoadedUrl)
        // A page start at the SSO success address counts as a login: the screen finishes and the
        // credentials are stored with the L.Point method.
        client.onPageStarted(web, "https://chn.lps.lottedfs.com/kr/member/ssoSuccess", null)
        assertLoggedIn(lotte, DFS.LOTTE, "lotte_tester", "Lotte1234!")
        assertEquals(DfsLoginHelper.LOTTE_LOGIN_METHOD_LPOINT, helper.getLotteLoginMethod())
    }

    @Test
    fun shillaLoginThenCheck() {
        val shilla = open(R.id.shilla, ShillaDfsLoginActivity::class.java)
        assertEquals("登录成功", login(shilla, "shilla_tester", "Shilla1234!"))
        assertLoggedIn(shilla, DFS.SHILLA, "shilla_tester", "Shilla1234!")
    }

    @Test
    fun hdcLogin() {
        val hdc = open(R.id.hdc, HdcDfsLoginActivity::class.java)
        assertEquals("登录成功", login(hdc, "hdc_tester", "Hdc12345!"))
        assertLoggedIn(hdc, DFS.HDC, "hdc_tester", "Hdc12345!")
    }

    @Test
    fun ssgLogin() {
        val ssg = open(R.id.ssg, SsgDfsLoginActivity::class.java)
        assertEquals("登录成功", login(ssg, "ssg_tester", "Ssg12345!"))
        assertLoggedIn(ssg, DFS.SSG, "ssg_tester", "Ssg12345!")
    }

    @Test
    fun emptyFieldKeepsLoginDisabled() {
        val hdc = open(R.id.hdc, HdcDfsLoginActivity::class.java)
        val button = hdc.findViewById<View>(R.id.login)
        // The button is enabled only while both id and password are non-empty. Clearing either one
        // disables it again.
        assertFalse(button.isEnabled)
        fill(hdc, "hdc_tester", "")
        assertFalse(button.isEnabled)
        fill(hdc, "hdc_tester", "Hdc12345!")
        assertTrue(button.isEnabled)
        fill(hdc, "", "Hdc12345!")
        assertFalse(button.isEnabled)
    }

    /** Shilla's wrong password follows its own successful login, so the check must not see the old session. */
    @Test
    fun refusedLoginsShowFailureAndStoreNothing() {
        assertEquals("登录成功", login(open(R.id.shilla, ShillaDfsLoginActivity::class.java), "shilla_tester", "Shilla1234!"))
        for ((dfs, row, cls) in listOf(Triple(DFS.LOTTE, R.id.lotte, LotteDfsLoginActivity::class.java),
                Triple(DFS.SHILLA, R.id.shilla, ShillaDfsLoginActivity::class.java),
                Triple(DFS.HDC, R.id.hdc, HdcDfsLoginActivity::class.java), Triple(DFS.SSG, R.id.ssg, SsgDfsLoginActivity::class.java))) {
            val screen = open(row, cls)
            // The id comes from the enum name, so DFS.HDC gives "hdc_tester". Every password is
            // "wrong".
            val toast = login(screen, "${dfs.name.lowercase()}_tester", "wrong")
            assertTrue(toast, toast.startsWith("登录失败"))
            // For SSG, the toast also carries the server's own error text after the prefix.
            if (dfs == DFS.SSG) assertTrue(toast.contains("로그인할수 없는 아이디거나 비밀번호가 틀립니다"))
            assertFalse(screen.isFinishing)
            // Every shop reports not logged in. For Shilla this holds even though a login
            // succeeded at the top of the test.
            assertFalse(helper.isAlreadyLogin(dfs))
        }
    }
}
