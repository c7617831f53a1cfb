/*
 * Exercises the event screens against the stub server: the event tab with its shop pages, an
 * event's detail with highlighted benefit tags and related content, and the original-page,
 * copy-link and report actions. detail(code) builds EventDetailActivity and treats it as loaded
 * once its tag row has children. The row, intent and clipboard helpers are the internal ones
 * defined in CastTest in this package. Expected values, such as event E001's dates and tags, come
 * from the stub server's data.
 */
package com.velsato.mianshuitong.content

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.TestServer
import com.velsato.mianshuitong.waitUntil
import com.velsato.mianshuitong.ui.castdeatil.CastDetailActivity
import com.velsato.mianshuitong.ui.eventdetail.EventDetailActivity
import com.velsato.mianshuitong.ui.inquiry.InquiryFormActivity
import com.velsato.mianshuitong.ui.main.MainActivity
import com.velsato.mianshuitong.ui.main.event.EventListFragment
import com.velsato.mianshuitong.ui.main.event.EventTabFragment
import com.velsato.mianshuitong.ui.productdetail.ProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    /**
     * The tests read the other fields right after this wait, so a non-empty tag row is taken as
     * the sign that the event has been applied.
     */
    private fun detail(code: String) = Robolectric.buildActivity(EventDetailActivity::class.java,
        Intent().putExtra(EventDetailActivity.EXTRA_EVENT_CODE, code)).setup().get()
            .also { activity -> waitUntil { activity.binding.tags.childCount > 0 } }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Every child of the tag row must be a TextView, or the cast fails.
     */
    private fun LinearLayout.texts() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

    @Test
    fun eventTabPreselectsShopListsEventsAndOpensDetail() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()
            .putExtra(MainActivity.EXTRA_SELECTED_TAB, MainActivity.TAB_EVENT)
            .putExtra(MainActivity.EXTRA_SELECTED_EVENT_DFS, "SHILLA")).setup().get()
        val tab = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_EVENT) as EventTabFragment
        val pager = tab.binding.viewPager
        // Four shops give four tabs. SHILLA, passed as the selected shop, puts the pager on index
        // 1.
        waitUntil { tab.binding.tabLayout.tabCount == 4 }
        assertEquals(1, pager.currentItem)
        assertEquals("新罗免税店", tab.binding.tabLayout.getTabAt(1)!!.text)
        // Pages are looked up on demand, because the pager creates only the current page and its
        // neighbours.
        fun page(i: Int) = tab.childFragmentManager.page<EventListFragment>(pager, i)

        // An event without text (use_text false, no font_style) shows only its image and tags.
        val shilla = page(1).binding.recyclerView.row(0)
        assertEquals(View.GONE, shilla.findViewById<View>(R.id.eventTitle).visibility)
        assertEquals(listOf("积分"), shilla.findViewById<LinearLayout>(R.id.tags).texts())

        // Selecting tab 0 moves the pager, and page 0 is then read for the Lotte events.
        tab.binding.tabLayout.getTabAt(0)!!.select()
        val lotte = page(0)
        val row = lotte.binding.recyclerView.row(0)
        assertEquals("乐天夏季\n满额立减", row.text(R.id.eventTitle))
        // An event with text draws its title in white.
        assertEquals(Color.WHITE, row.findViewById<TextView>(R.id.eventTitle).currentTextColor)
        assertEquals("2025.06.01 - 2027.12.31", row.text(R.id.eventDate))
        assertEquals(listOf("满额减", "优惠券"), row.findViewById<LinearLayout>(R.id.tags).texts())

        // After the refresh, row 0 still opens E001.
        lotte.binding.swipeRefreshLayout.pull(lotte)
        val started = main.open(lotte.binding.recyclerView, 0)
        assertEquals(EventDetailActivity::class.java.name, started.target())
        assertEquals("E001", started.getStringExtra(EventDetailActivity.EXTRA_EVENT_CODE))
    }

    @Test
    fun eventDetailShowsEventHighlightsItsBenefitsAndOpensRelated() {
        val activity = detail("E001")
        assertEquals("活动详情", activity.titleBarBinding!!.title.text)
        assertEquals("2025.06.01 - 2027.12.31", activity.binding.eventDate.text)
        assertEquals("乐天夏季\n满额立减", activity.binding.eventTitle.text)
        assertTrue(shadowOf(activity.binding.contentWebView).lastLoadDataWithBaseURL.data.contains("#d81b60\">活动期间单笔满300美元立减30美元（10%）"))
        assertEquals(listOf("满额减", "赠品", "优惠券", "积分"), activity.binding.tags.texts())
        // Highlighted: this event's benefits (bg_event_detail_tag_on).
        val on = (0 until 4).map { (activity.binding.tags.getChildAt(it).background as GradientDrawable).color!!.defaultColor == 0xFFFFD6DC.toInt() }
        // Of the four tags, the first and third have the on colour. So E001's benefits are 满额减 and
        // 优惠券, the same two tags its list row shows.
        assertEquals(listOf(true, false, true, false), on)

        // Each related section holds its own RecyclerView under the shared id relatedContents, so
        // the list is looked up inside that section's view.
        val event = activity.open(activity.binding.relatedEventView.findViewById(R.id.relatedContents), 0)
        assertEquals("E002", event.getStringExtra(EventDetailActivity.EXTRA_EVENT_CODE))
        val cast = activity.open(activity.binding.relatedCastView.findViewById(R.id.relatedContents), 0)
        assertEquals(CastDetailActivity::class.java.name, cast.target())
        assertEquals("C005", cast.getStringExtra(CastDetailActivity.EXTRA_CAST_CODE))
        val product = activity.open(activity.binding.relatedProductListView.findViewById(R.id.relatedContents), 0)
        assertEquals(ProductDetailActivity::class.java.name, product.target())
        assertEquals("6", product.getStringExtra("EXTRA_PRODUCT_ID"))
    }

    @Test
    fun originalPageOpensEventLinkInBrowser() {
        val activity = detail("E003")
        activity.binding.goOriginalWebPage.performClick()
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The link is built from the server origin plus the shop and the event code, and is opened
        // through ACTION_VIEW.
        assertEquals("${TestServer.server.origin()}/shop/shilla/event/E003", view.dataString)
    }

    @Test
    fun copyLinkPutsPlainEventLinkOnClipboard() {
        val activity = detail("E002")
        activity.binding.copyClipboard.performClick()
        val clip = clipboard().primaryClip!!
        // The clip's label is the event code, and its text is the plain link.
        assertEquals("E002", clip.description.label)
        assertEquals("${TestServer.server.origin()}/shop/lotte/event/E002", clip.getItemAt(0).text)
        assertEquals("链接已复制在剪贴板", toast())
    }

    @Test
    fun reportOpensInquiryForm() {
        val activity = detail("E004")
        activity.binding.reportEvent.performClick()
        // Only the target activity is checked. No extras are asserted.
        assertEquals(InquiryFormActivity::class.java.name, shadowOf(activity).nextStartedActivity.target())
    }
}
