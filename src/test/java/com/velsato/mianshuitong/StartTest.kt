/*
 * Follows a launch from the intro pager into MainActivity and through its four tabs. It checks
 * that recreation keeps the intro page text and all four tab fragments, with the cast tab still
 * shown. It also checks that a returning user skips the intro. That test stores isFirst as false
 * in Hawk before launching, so the intro finishes without a pager adapter and starts the next
 * screen directly.
 */
package com.velsato.mianshuitong

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.orhanobut.hawk.Hawk
import com.velsato.mianshuitong.ui.castdeatil.CastDetailActivity
import com.velsato.mianshuitong.ui.intro.IntroActivity
import com.velsato.mianshuitong.ui.main.MainActivity
import com.velsato.mianshuitong.ui.main.cast.CastListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        /**
         * Reads TestServer.server once before the class runs, so its first access is done before
         * any screen loads.
         */
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    @Test
    fun launcherIntroThenMainWithFourTabs() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val pager = intro.binding.viewpager
        // There are five pages; moving through them one at a time up to the last makes the enter
        // button show on one child page.
        assertEquals(5, pager.adapter!!.count)
        for (page in 1..4) {
            pager.currentItem = page
            waitUntil { pager.currentItem == page }
        }
        val enter = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<View>(R.id.enter) }
            .first { it.visibility == View.VISIBLE }
        enter.performClick()
        val started = shadowOf(intro).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // Pressing enter starts MainActivity and finishes the intro.
        assertTrue(intro.isFinishing)

        val controller = Robolectric.buildActivity(MainActivity::class.java, started).setup()
        val main = controller.get()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val home = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_HOME)!!
        // The test waits for brand grid items so the home tab has loaded before other tabs are
        // shown.
        waitUntil { home.requireView().findViewById<RecyclerView>(R.id.brandGrid).adapter?.itemCount ?: 0 > 0 }
        // Each selection must make its tagged fragment visible; the loop ends back on home.
        for ((item, tag) in listOf(R.id.main_menu_event to MainActivity.TAB_EVENT, R.id.main_menu_cast to MainActivity.TAB_CAST,
                R.id.main_menu_more to MainActivity.TAB_MORE, R.id.main_menu_home to MainActivity.TAB_HOME)) {
            nav.selectedItemId = item
            waitUntil { main.supportFragmentManager.findFragmentByTag(tag)!!.isVisible }
        }
        controller.pause().stop().destroy()
    }

    @Test
    fun recreatedScreensKeepTheirPagesAndTheirShownTab() {
        // A rotation recreates the launcher; its intro page comes back with its text.
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().recreate().get()
        // Pages exist as children only after layout; page 0 should still show its title after the
        // recreate.
        waitUntil { intro.binding.viewpager.childCount > 0 }
        assertEquals("您的免税比价一目了然", intro.binding.viewpager.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        for ((item, tag) in listOf(R.id.main_menu_event to MainActivity.TAB_EVENT, R.id.main_menu_cast to MainActivity.TAB_CAST)) {
            controller.get().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
            // Each tab is opened until its child fragments exist, which leaves the cast tab shown
            // last before the recreate.
            waitUntil { controller.get().supportFragmentManager.findFragmentByTag(tag)!!.childFragmentManager.fragments.isNotEmpty() }
        }
        controller.recreate()
        val main = controller.get()
        val tabs = listOf(MainActivity.TAB_HOME, MainActivity.TAB_EVENT, MainActivity.TAB_CAST, MainActivity.TAB_MORE)
        // All four tab fragments come back in the order home, event, cast, more, and the new
        // activity adds no second copy.
        assertEquals(tabs, main.supportFragmentManager.fragments.map { it.tag }.filter { it in tabs })
        // Only the cast tab is visible, and the navigation item matches it.
        waitUntil { main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.tag } == listOf(MainActivity.TAB_CAST) }
        assertEquals(R.id.main_menu_cast, main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        val cast = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_CAST)!!
        // The restored cast tab's first child, a CastListFragment, must fill its rows again.
        waitUntil { (cast.childFragmentManager.fragments.first() as CastListFragment).castListAdapter.data.isNotEmpty() }
        controller.pause().stop().destroy()
    }

    @Test
    fun returningUserSkipsTheIntroOnceBranchAnswers() {
        Hawk.put("isFirst", false)
        fun launch(intent: Intent): Intent {
            val intro = Robolectric.buildActivity(IntroActivity::class.java, intent).setup().get()
            // The intro finishes without ever setting a pager adapter.
            waitUntil { intro.isFinishing }
            assertNull(intro.binding.viewpager.adapter)
            return shadowOf(intro).nextStartedActivity
        }
        val main = launch(Intent())
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Branch has no key here and answers with an error, so no payload is passed.
        assertNull(main.getStringExtra(MainActivity.EXTRA_BRANCH_DATA))
        // A launch carrying a cast link goes straight to that cast's detail screen.
        val cast = launch(Intent(Intent.ACTION_VIEW, Uri.parse("mianshuitong://cast?code=C001")))
        assertEquals(CastDetailActivity::class.java.name, cast.component!!.className)
    }
}
