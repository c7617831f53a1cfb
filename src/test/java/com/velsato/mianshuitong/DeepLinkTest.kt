package com.velsato.mianshuitong

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.velsato.mianshuitong.ui.castdeatil.CastDetailActivity
import com.velsato.mianshuitong.ui.eventdetail.EventDetailActivity
import com.velsato.mianshuitong.ui.intro.IntroActivity
import com.velsato.mianshuitong.ui.logindfs.DfsLoginListActivity
import com.velsato.mianshuitong.ui.main.MainActivity
import com.velsato.mianshuitong.ui.main.cast.CastTabFragment
import com.velsato.mianshuitong.ui.main.event.EventTabFragment
import com.velsato.mianshuitong.ui.productdetail.ProductDetailActivity
import com.velsato.mianshuitong.ui.reply.CastReplyActivity
import com.velsato.mianshuitong.ui.search.SearchActivity
import com.velsato.mianshuitong.util.AppNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    companion object {
        /**
         * Reads TestServer.server once before any test in the class runs, so its first access is
         * done before any screen loads.
         */
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    /**
     * Builds MainActivity around the given intent without running any lifecycle step; each caller
     * chooses create() or setup().
     */
    private fun mainFrom(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent)

    @Test
    fun launcherLinkOpensTheEventTabWithThatShop() {
        // The link for shop HDC is the ACTION_VIEW data of the intent that launches the intro.
        val launch = Intent(Intent.ACTION_VIEW, AppNavigator.buildHomeEventTabDeepLink("HDC"))
        val intro = Robolectric.buildActivity(IntroActivity::class.java, launch).setup().get()
        val pager = intro.binding.viewpager
        // The enter button shows only once the last page is reached, so the pager is moved there.
        // The pager holds several pages as children, so the test waits for any child to show the
        // button rather than assuming child 0.
        pager.currentItem = pager.adapter!!.count - 1
        waitUntil { (0 until pager.childCount).any { pager.getChildAt(it).findViewById<View>(R.id.enter).visibility == View.VISIBLE } }
        (0 until pager.childCount).map { pager.getChildAt(it).findViewById<View>(R.id.enter) }
            .first { it.visibility == View.VISIBLE }.performClick()
        // The intent the intro started carries the link on, so the main screen built from it
        // should open the event tab on HDC.
        val main = mainFrom(shadowOf(intro).nextStartedActivity).setup()
        val event = main.get().supportFragmentManager.findFragmentByTag(MainActivity.TAB_EVENT) as EventTabFragment
        // All four shop tabs must exist before the selection is read; with the test data HDC sits
        // at position 2.
        waitUntil { event.isVisible && event.binding.tabLayout.tabCount == 4 }
        assertEquals(2, event.binding.tabLayout.selectedTabPosition)
        main.pause().stop().destroy()
    }

    @Test
    fun clickedBranchLinkOpensTheCastTabWithThatCategory() {
        // A payload marked as a clicked link whose android_deeplink_path is cast category CC02.
        // ${'$'} keeps a literal $ in the raw string instead of starting a template.
        val branch = """{"+clicked_branch_link":true,"${'$'}android_deeplink_path":"cast/category?code=CC02"}"""
        // Only create() runs here: this first main screen is expected to start another
        // MainActivity for the link, and that one is fully set up.
        val first = mainFrom(Intent().putExtra(MainActivity.EXTRA_BRANCH_DATA, branch)).create().get()
        val main = mainFrom(shadowOf(first).nextStartedActivity).setup()
        val cast = main.get().supportFragmentManager.findFragmentByTag(MainActivity.TAB_CAST) as CastTabFragment
        // Three cast category tabs must exist before the selection is read; CC02 is expected at
        // position 1.
        waitUntil { cast.isVisible && cast.binding.tabLayout.tabCount == 3 }
        assertEquals(1, cast.binding.tabLayout.selectedTabPosition)
        main.pause().stop().destroy()
    }

    @Test
    fun branchPayloadDecidesWhetherTheIntentDataIsFollowed() {
        // Starts a main screen whose data is a product link and returns the class name of what it
        // starts, or null when it starts nothing.
        fun started(branch: String?): String? {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mianshuitong://product?id=1")).putExtra(MainActivity.EXTRA_BRANCH_DATA, branch)
            return shadowOf(mainFrom(intent).create().get()).nextStartedActivity?.component?.className
        }
        // A payload with +clicked_branch_link false lets the intent data be followed into the
        // product screen. A clicked-link payload without a path starts nothing, and so does no
        // payload at all.
        assertEquals(ProductDetailActivity::class.java.name, started("""{"+clicked_branch_link":false}"""))
        assertNull(started("""{"+clicked_branch_link":true}"""))
        assertNull(started(null))
    }

    /**
     * Runs translateAppLink from a bare Activity and returns the intent it started, or null when
     * the link led nowhere.
     */
    private fun open(link: String): Intent? {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        AppNavigator.translateAppLink(activity, Uri.parse(link))
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * The link is the assertion message, so a failure names the link that mapped wrongly; a null
     * expected value asserts that the extra is absent.
     */
    private fun assertOpens(link: String, cls: Class<*>, vararg extras: Pair<String, String?>) {
        val intent = open(link)!!
        assertEquals(link, cls.name, intent.component!!.className)
        extras.forEach { (key, value) -> assertEquals(link, value, intent.getStringExtra(key)) }
    }

    @Test
    fun eachLinkOfTheMapOpensItsScreen() {
        val main = MainActivity::class.java
        assertOpens("mianshuitong://cast?code=C001", CastDetailActivity::class.java, "EXTRA_CAST_CODE" to "C001")
        assertOpens("mianshuitong://cast/comment?castCode=C002", CastReplyActivity::class.java, "EXTRA_CAST_CODE" to "C002")
        assertOpens("mianshuitong://cast/category?code=CC03", main,
            MainActivity.EXTRA_SELECTED_TAB to MainActivity.TAB_CAST, MainActivity.EXTRA_SELECTED_CAST_CATEGORY to "CC03")
        assertOpens("mianshuitong://product?id=1", ProductDetailActivity::class.java, "EXTRA_PRODUCT_ID" to "1")
        assertOpens("mianshuitong://product/search", SearchActivity::class.java)
        assertOpens("mianshuitong://event?code=E001", EventDetailActivity::class.java, "EXTRA_EVENT_CODE" to "E001")
        assertOpens("mianshuitong://event/dfs?code=SSG", main,
            MainActivity.EXTRA_SELECTED_TAB to MainActivity.TAB_EVENT, MainActivity.EXTRA_SELECTED_EVENT_DFS to "SSG")
        assertOpens("mianshuitong://more/dfsLogin", DfsLoginListActivity::class.java)
        // An unknown host, a link with no host and an opaque URI all fall back to the main screen
        // with no tab chosen.
        for (link in listOf("mianshuitong://unknown", "mianshuitong:///path", "mianshuitong:opaque")) {
            assertOpens(link, main, MainActivity.EXTRA_SELECTED_TAB to null)
        }
        // The url parameter is percent-decoded before it becomes the data of a plain ACTION_VIEW
        // intent, so %3A%2F%2F ends up as ://.
        val browser = open("mianshuitong://url?url=https%3A%2F%2Fexample.com%2Fa%3Fb%3D1")!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://example.com/a?b=1", browser.dataString)
    }

    @Test
    fun linksWithoutTheirCode() {
        // Cast, event and url links without their parameter start nothing, while event/dfs still
        // opens the event tab with no shop selected.
        assertNull(open("mianshuitong://cast"))
        assertNull(open("mianshuitong://event"))
        assertNull(open("mianshuitong://url"))
        assertOpens("mianshuitong://event/dfs", MainActivity::class.java,
            MainActivity.EXTRA_SELECTED_TAB to MainActivity.TAB_EVENT, MainActivity.EXTRA_SELECTED_EVENT_DFS to null)
    }
}
