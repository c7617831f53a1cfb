/*
 * Drives the home tab of MainActivity against the test server's data. It covers the self-turning
 * banner carousel and the full banner list, the featured product tabs, the brand grid, the
 * featured casts, the exchange rates and the home repository's cache. openHome gives each test a
 * freshly set-up main screen, and closeHome destroys it. next() takes the intent the screen
 * started, checks its target class and returns it for checks on its extras.
 */
package com.velsato.mianshuitong

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.velsato.mianshuitong.data.model.home.FeaturedProduct
import com.velsato.mianshuitong.content.row
import com.velsato.mianshuitong.data.remote.DataWrapper
import com.velsato.mianshuitong.data.remote.repository.HomeRepository
import com.velsato.mianshuitong.databinding.FragmentHomeTabBinding
import com.velsato.mianshuitong.ui.castdeatil.CastDetailActivity
import com.velsato.mianshuitong.ui.castlist.CastListActivity
import com.velsato.mianshuitong.ui.eventdetail.EventDetailActivity
import com.velsato.mianshuitong.ui.main.MainActivity
import com.velsato.mianshuitong.ui.main.home.BannerListActivity
import com.velsato.mianshuitong.ui.main.home.HomeTabFragment
import com.velsato.mianshuitong.ui.productdetail.ProductDetailActivity
import com.velsato.mianshuitong.ui.productlist.ProductListActivity
import com.velsato.mianshuitong.ui.search.SearchActivity
import com.velsato.mianshuitong.util.ExchangeManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    companion object {
        /**
         * Reads TestServer.server once before the class runs, so its first access is done before
         * any screen loads.
         */
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    private lateinit var main: ActivityController<MainActivity>
    /**
     * The home fragment's binding is taken once per test; the test that remakes the view reads the
     * fragment's binding afresh instead.
     */
    private lateinit var home: FragmentHomeTabBinding

    @Before
    fun openHome() {
        // The application asks for the rates at start-up; a user is still on the intro when they come.
        waitUntil { ExchangeManager.usdToCnyRate != 0f }
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        home = (main.get().supportFragmentManager.findFragmentByTag(MainActivity.TAB_HOME) as HomeTabFragment).binding
    }

    // Stopping the home tab cancels the carousel's Timer.
    @After
    fun closeHome() { main.pause().stop().destroy() }

    /**
     * Each call consumes one started intent, so calls must follow the clicks in the same order.
     */
    private fun next(cls: Class<*>): Intent =
        shadowOf(main.get()).nextStartedActivity.also { assertEquals(cls.name, it.component!!.className) }

    @Test
    fun carouselTurnsByItselfWrapsAndOpensTheBannerLink() {
        // There are four banners, and the carousel moves from 01 to 02 with no touch at all.
        waitUntil { home.totalBanner.text == "04" }
        waitUntil { home.selectedBanner.text == "02" }
        // From the last page, index 3, the carousel is expected to wrap round to 01 rather than
        // stop.
        home.topBanner.currentItem = 3
        waitUntil { home.selectedBanner.text == "04" }
        waitUntil { home.selectedBanner.text == "01" }
        (0 until home.topBanner.childCount).map { home.topBanner.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.bannerTitle).text.startsWith("乐天夏季\n") }.performClick()
        assertEquals("E001", next(EventDetailActivity::class.java).getStringExtra("EXTRA_EVENT_CODE"))
    }

    @Test
    fun moreBannersListsAllTopBannersAndCloses() {
        home.moreBanner.performClick()
        val list = Robolectric.buildActivity(BannerListActivity::class.java, next(BannerListActivity::class.java)).setup().get()
        // All four top banners are listed, and row 0 holds the first banner's two-line title.
        waitUntil { list.binding.bannerRecyclerView.adapter!!.itemCount == 4 }
        assertEquals("乐天夏季\n满额立减", list.binding.bannerRecyclerView.row(0).findViewById<TextView>(R.id.bannerTitle).text.toString())
        // The first row recycled for the fourth banner, which has no text, shows none.
        val holder = list.binding.bannerRecyclerView.findViewHolderForAdapterPosition(0)!!
        // The unchecked cast gives an adapter type that accepts the generic holder taken from row
        // 0.
        @Suppress("UNCHECKED_CAST")
        (list.binding.bannerRecyclerView.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, 3)
        assertEquals(listOf("", ""), listOf(R.id.bannerTitle, R.id.bannerDate).map { holder.itemView.findViewById<TextView>(it).text.toString() })
        list.binding.close.performClick()
        assertTrue(list.isFinishing)
    }

    @Test
    fun productTabsFillThreeSlotsAndOpenAProduct() {
        // The tabs are read again on each use because they are added only after loading; only
        // RadioButton children count as tabs.
        val tabs = { (0 until home.productTab.childCount).mapNotNull { home.productTab.getChildAt(it) as? RadioButton } }
        waitUntil { tabs().size == 3 }
        assertTrue(tabs()[0].isChecked)
        // With the first tab checked, the third product slot is hidden, so that tab's group has
        // fewer than three products.
        assertEquals(View.INVISIBLE, home.productLayout.getChildAt(2).visibility)
        tabs()[2].performClick()
        // The expected names come from the FeaturedProduct kept in the tab's tag rather than being
        // written into the test.
        val products = (tabs()[2].tag as FeaturedProduct).products
        for (i in 0..2) {
            assertEquals(products[i].name_cn, home.productLayout.getChildAt(i).findViewById<TextView>(R.id.name).text.toString())
        }
        home.productLayout.getChildAt(2).performClick()
        assertEquals(products[2].product_id, next(ProductDetailActivity::class.java).getStringExtra("EXTRA_PRODUCT_ID"))
    }

    @Test
    fun brandGridOpensTheBrandAndMoreBrandsOpensSearchOnItsBrandTab() {
        waitUntil { home.brandGrid.findViewHolderForAdapterPosition(0) != null }
        // Six brands fill the grid, and the first one opens the product list for brand 1.
        assertEquals(6, home.brandGrid.adapter!!.itemCount)
        home.brandGrid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("1", next(ProductListActivity::class.java).getStringExtra("EXTRA_BRAND_ID"))
        // More brands opens SearchActivity, which is expected to select its brand tab at position
        // 1.
        home.moreBrand.performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, next(SearchActivity::class.java)).setup().get()
        assertEquals(1, search.binding.tabLayout.selectedTabPosition)
    }

    @Test
    fun featuredCastsOpenTheCastAndMoreCastsOpensTheList() {
        // three casts, each followed by a spacer
        waitUntil { home.featuredCastLayout.childCount == 6 }
        assertEquals("夏日底妆\n不脱妆秘诀", home.featuredCastLayout.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        home.featuredCastLayout.getChildAt(0).performClick()
        assertEquals("C001", next(CastDetailActivity::class.java).getStringExtra("EXTRA_CAST_CODE"))
        home.moreCast.performClick()
        next(CastListActivity::class.java)
    }

    @Test
    fun aViewMadeAgainIsFilledOnce() {
        waitUntil { home.featuredCastLayout.childCount == 6 }
        val fragments = main.get().supportFragmentManager
        val fragment = fragments.findFragmentByTag(MainActivity.TAB_HOME) as HomeTabFragment
        // The view is destroyed and made again, as on a return from the back stack, twice before
        // the cached answers are handled.
        repeat(2) {
            // commitNow runs each detach and attach at once, so the view is destroyed and made
            // again twice before the pending answers are delivered.
            fragments.beginTransaction().detach(fragment).commitNow()
            fragments.beginTransaction().attach(fragment).commitNow()
        }
        waitUntil { fragment.binding.featuredCastLayout.childCount > 0 }
        // Six children, not twelve or more: the remade views must not each add the casts again.
        assertEquals(6, fragment.binding.featuredCastLayout.childCount)
    }

    @Test
    fun ratesLoadedAtStartUpShowConverted() {
        // seed: 1385.5 KRW per USD, 192.3 KRW per CNY
        assertEquals("7.2", home.cny.text.toString())
        // From the seed, 1385.5 / 192.3 ≈ 7.2049 CNY per USD is shown as 7.2, and the KRW field
        // shows the USD rate unchanged.
        assertEquals("1385.5", home.krw.text.toString())
        // 10 USD must give exactly 72.0 with zero tolerance, which is 10 × 7.2; the unrounded
        // 7.2049 would give about 72.05.
        assertEquals(72.0f, ExchangeManager.exchangeUSDtoCNY("10"), 0f)
    }

    @Test
    fun repositoryServesItsCacheUntilForced() {
        // Waits for the LiveData's first value and unwraps its data; a wrapper without data fails
        // the test.
        fun <T> load(data: LiveData<DataWrapper<T>>): T { waitUntil { data.value != null }; return data.value!!.data!! }
        val top = load(HomeRepository.getBanners()).first
        // A second plain request returns the very same first object from the cache, while
        // getBanners(true) reloads and yields a new one.
        assertSame(top, load(HomeRepository.getBanners()).first)
        assertNotSame(top, load(HomeRepository.getBanners(true)).first)
    }
}
