/*
 * Exercises SearchActivity in three areas. Typed text fills a list of header and result rows. The
 * category navigation goes from second-level to third-level categories. The brand list has a
 * letter bar. Result rows are read from searchFragment's adapter data, and clicks go through a
 * helper that first scrolls the row into view. assertOpens checks and returns the intent the
 * screen started. The expected values rest on the test server's fixed brands, products and
 * categories.
 */
package com.velsato.mianshuitong

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velsato.mianshuitong.data.model.product.ProductCategorySecond
import com.velsato.mianshuitong.data.model.product.ProductCategoryThird
import com.velsato.mianshuitong.ui.main.MainActivity
import com.velsato.mianshuitong.ui.productdetail.ProductDetailActivity
import com.velsato.mianshuitong.ui.productlist.ProductListActivity
import com.velsato.mianshuitong.ui.search.SearchActivity
import com.velsato.mianshuitong.ui.search.brand.BrandListAdapter
import com.velsato.mianshuitong.ui.search.brand.BrandListFragment
import com.velsato.mianshuitong.ui.search.category.CategoryNavigationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    /**
     * With an empty intent the navigation container holds the category fragment; callers pass a
     * tab extra or a started intent to choose otherwise.
     */
    private fun search(intent: Intent = Intent()) =
        Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()

    private fun RecyclerView.click(position: Int) {
        // A row outside the laid-out area has no holder, so the list is scrolled and the test
        // waits for the holder before clicking.
        scrollToPosition(position)
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Consumes the next started intent; a null expected value asserts that the extra is missing.
     */
    private fun assertOpens(from: SearchActivity, screen: Class<*>, vararg extras: Pair<String, String?>): Intent {
        val started = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, started.component!!.className)
        extras.forEach { (key, value) -> assertEquals(value, started.getStringExtra(key)) }
        return started
    }

    /**
     * Header rows are named by headerName and result rows by the simple class name of their value,
     * giving a flat list to compare.
     */
    private fun rows(activity: SearchActivity) = activity.searchFragment.adapter.data.map {
        it.headerName ?: it.value!!.javaClass.simpleName
    }

    @Test
    fun typingShowsBrandsAndProductsThatOpenTheirPages() {
        val activity = search()
        activity.binding.searchText.setText("极光")
        // Five rows are expected: two headers, one brand and two products.
        waitUntil { activity.searchFragment.adapter.data.size == 5 }
        assertFalse(activity.searchFragment.isHidden)
        assertEquals(View.VISIBLE, activity.binding.deleteText.visibility)
        assertEquals(listOf("品牌", "SearchResultBrand", "产品系列介绍", "SearchResultProduct", "SearchResultProduct"), rows(activity))
        val list = activity.searchFragment.binding.recyclerView
        list.click(1)
        assertOpens(activity, ProductListActivity::class.java, "EXTRA_BRAND_ID" to "1", "EXTRA_BRAND_NAME" to "极光")
        list.click(3)
        assertOpens(activity, ProductDetailActivity::class.java, "EXTRA_PRODUCT_ID" to "1")

        // A new search clears the old rows at once; holding the stub server's lock keeps it unanswered.
        synchronized(TestServer.server) {
            // The old rows must be cleared before any answer comes; because the server cannot
            // answer while its lock is held, only one child is left.
            activity.binding.searchText.setText("无此品牌")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, list.childCount)
        }
        // Once the lock is released, the answer for the unknown name arrives and leaves just the
        // two header rows.
        waitUntil { activity.searchFragment.adapter.data.size == 2 }

        activity.binding.cancel.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSearchThatFindsNothingAndAClearedBoxShowNoResults() {
        val activity = search()
        activity.binding.searchText.setText("无此品牌")
        waitUntil { activity.searchFragment.adapter.data.size == 2 }

        // Clearing the box hides the delete button and again leaves only the two headers.
        activity.binding.deleteText.performClick()
        assertEquals("", activity.binding.searchText.text.toString())
        assertEquals(View.INVISIBLE, activity.binding.deleteText.visibility)
        waitUntil { activity.searchFragment.adapter.data.size == 2 }
        assertEquals(listOf("品牌", "产品系列介绍"), rows(activity))
    }

    @Test
    fun categoryNavigationOpensAThirdCategoryList() {
        val activity = search()
        // Without a tab extra, the category navigation fragment sits in the navigation container.
        val view = (activity.supportFragmentManager.findFragmentById(R.id.navigation_fragment_container)
            as CategoryNavigationFragment).requireView()
        val tabs = view.findViewById<RadioGroup>(R.id.radioGroup)
        val thirds = view.findViewById<RecyclerView>(R.id.thirdCategories)
        // The screen is ready only when there are six second-category tabs and the first tab's two
        // third categories are both loaded.
        waitUntil { tabs.childCount == 6 && thirds.adapter!!.itemCount == 2 }
        val names = (0 until 6).map { (tabs.getChildAt(it) as RadioButton).text.toString() }
        assertEquals(listOf("面部", "眼部", "唇部", "基础护肤", "防晒", "洁面"), names)
        // compoundDrawables[1] is the top drawable, and Robolectric's shadow records the resource
        // it was made from.
        val icon = (tabs.getChildAt(0) as RadioButton).compoundDrawables[1]
        assertEquals(R.drawable.ic_navigation_face, shadowOf(icon).createdFromResId)

        (tabs.getChildAt(3) as RadioButton).performClick()
        // After the fourth tab is clicked, its list holds three third categories.
        waitUntil { thirds.adapter!!.itemCount == 3 }
        assertEquals("基础护肤", view.findViewById<TextView>(R.id.secondCategoryName).text.toString())
        thirds.click(1)
        // The third category at position 1 opens the product list for first category 200, second 5
        // and third 502, with no brand.
        val started = assertOpens(activity, ProductListActivity::class.java, "EXTRA_FIRST_CATEGORY_ID" to "200", "EXTRA_BRAND_ID" to null)
        assertEquals("5", started.getParcelableExtra<ProductCategorySecond>("EXTRA_SECOND_CATEGORY")!!.id)
        assertEquals("502", started.getParcelableExtra<ProductCategoryThird>("EXTRA_THIRD_CATEGORY")!!.id)
    }

    private fun brandList(activity: SearchActivity): BrandListFragment {
        // The letter bar is filled only after the brands load, so this wait means the list is
        // ready.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.navigation_fragment_container) as BrandListFragment
        waitUntil { fragment.binding.quickScrollBar.childCount > 0 }
        return fragment
    }

    @Test
    fun homeMoreBrandOpensTheBrandListWithFeaturedHeaderAndSections() {
        // The main screen is set up only so its moreBrand view starts SearchActivity; it is
        // destroyed once that intent is taken.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        home.get().findViewById<View>(R.id.moreBrand).performClick()
        val activity = search(shadowOf(home.get()).nextStartedActivity)
        home.pause().stop().destroy()
        val fragment = brandList(activity)
        val letters = (0 until fragment.binding.quickScrollBar.childCount)
            .map { (fragment.binding.quickScrollBar.getChildAt(it) as TextView).text.toString() }
        // A letter appears only for an initial that has brands, in alphabetical order.
        assertEquals(listOf("A", "B", "C", "D", "L", "M", "S", "V"), letters)
        val list = fragment.binding.brandListRecyclerView
        val header = list.findViewById<RecyclerView>(R.id.brandThumbnailRecyclerView)
        // The header row holds a nested RecyclerView of six featured brand thumbnails.
        waitUntil { header.adapter!!.itemCount == 6 }
        // Item 4 is the C section header, and position 6 is expected to open brand 3.
        assertEquals("C", (list.adapter as BrandListAdapter).getItem(4).header)
        list.click(6)
        assertOpens(activity, ProductListActivity::class.java, "EXTRA_BRAND_ID" to "3", "EXTRA_BRAND_NAME" to "雪松")
    }

    @Test
    fun aTouchOnTheLetterBarScrollsItsSectionToTheTop() {
        val activity = search(Intent().putExtra(SearchActivity.EXTRA_DEFAULT_TAB, SearchActivity.TAB_BRAND))
        val fragment = brandList(activity)
        val bar = fragment.binding.quickScrollBar
        // Child heights are zero until layout, so a touch made earlier would hit no letter.
        waitUntil { bar.getChildAt(0).height > 0 }
        // Child 3 is D, and left and top are relative to the bar, so the point is D's centre in
        // the bar's own coordinates as dispatchTouchEvent expects.
        val d = bar.getChildAt(3)
        val x = d.left + d.width / 2f
        val y = d.top + d.height / 2f
        // A down event alone is enough to show the index bubble with the touched letter.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        assertEquals("D", fragment.binding.indexText.text.toString())
        assertEquals(View.VISIBLE, fragment.binding.indexText.visibility)
        // Two seconds of looper time let the scroll finish before the first visible row is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val list = fragment.binding.brandListRecyclerView
        val top = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // A section header's itemView is itself a TextView, so the top row should read D.
        assertEquals("D", (list.findViewHolderForAdapterPosition(top)!!.itemView as TextView).text.toString())
    }
}
