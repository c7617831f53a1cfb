/*
 * Drives the cast screens against the stub server under Robolectric: the cast tab and list, the
 * cast detail with its related content and replies, favouriting and the reply screen. Top-level
 * extension helpers find bound RecyclerView rows, click them and read the intent that was started,
 * find ViewPager pages by their FragmentPagerAdapter tag and act out a pull-to-refresh. Every wait
 * goes through waitUntil, which runs the main looper so network callbacks are delivered. Tests
 * that need an account call login() first. Tests that post replies make their text unique, because
 * the server is shared between tests and keeps what they write.
 */
package com.velsato.mianshuitong.content

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.TestServer
import com.velsato.mianshuitong.waitUntil
import com.velsato.mianshuitong.ui.castdeatil.CastDetailActivity
import com.velsato.mianshuitong.ui.castlist.CastListActivity
import com.velsato.mianshuitong.ui.dialog.DefaultDialog
import com.velsato.mianshuitong.ui.dialog.MyReplyClickDialog
import com.velsato.mianshuitong.ui.dialog.OthersReplyClickDialog
import com.velsato.mianshuitong.ui.eventdetail.EventDetailActivity
import com.velsato.mianshuitong.ui.main.MainActivity
import com.velsato.mianshuitong.ui.main.cast.CastListFragment
import com.velsato.mianshuitong.ui.main.cast.CastTabFragment
import com.velsato.mianshuitong.ui.productdetail.ProductDetailActivity
import com.velsato.mianshuitong.ui.reply.CastReplyActivity
import com.velsato.mianshuitong.util.auth.AuthManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// Helpers shared with EventTest, HomeTest and HelpTest.
internal fun RecyclerView.row(position: Int): View {
    // Rows are looked up only among laid-out holders and the list is not scrolled, so the position
    // must be on screen. The wait covers the adapter filling after its request returns.
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * The row click is expected to start an activity. nextStartedActivity takes that intent off the
 * shadow's queue, so each intent is returned once. If nothing was started it returns null, and
 * target() then throws on it.
 */
internal fun FragmentActivity.open(list: RecyclerView, position: Int): Intent {
    list.row(position).performClick()
    return shadowOf(this).nextStartedActivity
}

/**
 * Only explicit intents carry a component. An implicit one, such as ACTION_VIEW, would throw here.
 */
internal fun Intent.target() = component!!.className

internal fun toast(): String? = ShadowToast.getTextOfLatestToast()

internal fun clipboard() = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)

/**
 * FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>". A page the pager
 * has not created yet is not found, and the cast fails.
 */
internal inline fun <reified F> FragmentManager.page(pager: ViewPager, i: Int) = findFragmentByTag("android:switcher:${pager.id}:$i") as F

/**
 * The spinner is set first and then the listener runs, as a user's pull would do. The wait ends
 * only when the refresh code clears isRefreshing, so a listener that never resets it times out.
 */
internal fun SwipeRefreshLayout.pull(listener: SwipeRefreshLayout.OnRefreshListener) {
    isRefreshing = true
    listener.onRefresh()
    waitUntil { !isRefreshing }
}

@RunWith(RobolectricTestRunner::class)
class CastTest {
    companion object {
        /**
         * Reading the lazy property starts the stub server and sets the server system property
         * before any activity in this class is built.
         */
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    /**
     * The callback sets ok only on success. A failed login leaves it false, so the wait times out
     * rather than letting the test go on logged out.
     */
    private fun login() {
        var ok = false
        AuthManager.requestEmailLogin("test@example.com", "Passw0rd!") { ok = it.isSuccess }
        waitUntil { ok }
    }

    /**
     * The activity counts as ready once its binding holds a cast, so callers can read
     * binding.cast!! straight away.
     */
    private fun detail(code: String) = Robolectric.buildActivity(CastDetailActivity::class.java,
        Intent().putExtra(CastDetailActivity.EXTRA_CAST_CODE, code)).setup().get()
            .also { activity -> waitUntil { activity.binding.cast != null } }

    /**
     * Returns the reply bodies in adapter order. Callers read the first entry as the newest reply.
     */
    private fun CastReplyActivity.bodies() = adapter!!.data.map { it.reply_body }

    private fun CastReplyActivity.write(text: String) {
        binding.editText.setText(text)
        binding.submit.performClick()
    }

    /**
     * The dialog is matched by type alone and is the first such fragment. The wait is needed
     * because a shown DialogFragment gets its view only after its transaction runs.
     */
    private inline fun <reified T : DialogFragment> FragmentActivity.tap(id: Int) {
        val find = { supportFragmentManager.fragments.firstOrNull { it is T }?.view }
        waitUntil { find() != null }
        find()!!.findViewById<View>(id).performClick()
    }

    @Test
    fun castTabPreselectsCategoryListsRefreshesAndOpensCast() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()
            .putExtra(MainActivity.EXTRA_SELECTED_TAB, MainActivity.TAB_CAST)
            .putExtra(MainActivity.EXTRA_SELECTED_CAST_CATEGORY, "CC02")).setup().get()
        val tab = main.supportFragmentManager.findFragmentByTag(MainActivity.TAB_CAST) as CastTabFragment
        // CC02, passed as the selected category, must pick the second of three tabs, so page 1 is
        // the current page.
        waitUntil { tab.binding.tabLayout.tabCount == 3 }
        assertEquals("护肤指南", tab.binding.tabLayout.getTabAt(1)!!.text)
        assertEquals(1, tab.binding.viewPager.currentItem)
        val page = tab.childFragmentManager.page<CastListFragment>(tab.binding.viewPager, 1)
        // Page 1 holds only the casts of the preselected category, C003 and then C004.
        waitUntil { page.castListAdapter.data.map { it.code } == listOf("C003", "C004") }
        assertEquals("干皮的保湿清单", page.binding.recyclerView.row(0).findViewById<TextView>(R.id.tvTitle).text)

        // After the refresh, row 0 still opens C003, so the refresh reloads the same first page.
        page.binding.swipeRefreshLayout.pull(page)
        val started = main.open(page.binding.recyclerView, 0)
        assertEquals(CastDetailActivity::class.java.name, started.target())
        assertEquals("C003", started.getStringExtra(CastDetailActivity.EXTRA_CAST_CODE))
    }

    @Test
    fun castListActivityShowsCategoryTabs() {
        val activity = Robolectric.buildActivity(CastListActivity::class.java).setup().get()
        waitUntil { activity.binding.tabLayout.tabCount == 3 }
        val page = activity.supportFragmentManager.page<CastListFragment>(activity.binding.viewPager, 0)
        waitUntil { page.castListAdapter.data.map { it.code } == listOf("C001", "C002") }
    }

    @Test
    fun castDetailShowsCastRelatedContentAndReplies() {
        val activity = detail("C001")
        assertEquals("夏日底妆\n不脱妆秘诀", activity.binding.title.text)
        // The markup, '#' and all, reaches the page as markup, not as URL-encoded data.
        assertTrue(shadowOf(activity.binding.contentWebView).lastLoadDataWithBaseURL.data.contains(activity.binding.cast!!.detail))
        waitUntil { activity.binding.replyLayout.replies.childCount > 0 }
        // The detail shows at most three replies as a preview. The full list is on
        // CastReplyActivity.
        assertTrue(activity.binding.replyLayout.replies.childCount <= 3)
        val related = { view: View -> view.findViewById<RecyclerView>(R.id.relatedContents).row(0).findViewById<TextView>(R.id.tvTitle).text.toString() }
        assertEquals("乐天夏季\n满额立减", related(activity.binding.relatedEventListView))
        assertEquals("一盘眼影\n画三种妆", related(activity.binding.relatedCastListView))
        val event = activity.open(activity.binding.relatedEventListView.findViewById(R.id.relatedContents), 0)
        assertEquals(EventDetailActivity::class.java.name, event.target())
        val cast = activity.open(activity.binding.relatedCastListView.findViewById(R.id.relatedContents), 0)
        assertEquals("C002", cast.getStringExtra(CastDetailActivity.EXTRA_CAST_CODE))
        // This uses row 1, not row 0, of the related products, which must carry product id "7"
        // under the literal extra key.
        val product = activity.open(activity.binding.relatedProductListView.findViewById(R.id.relatedContents), 1)
        assertEquals(ProductDetailActivity::class.java.name, product.target())
        assertEquals("7", product.getStringExtra("EXTRA_PRODUCT_ID"))

        activity.binding.replyLayout.openReplyActivity.performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(CastReplyActivity::class.java.name, open.target())
        assertEquals("C001", open.getStringExtra(CastReplyActivity.EXTRA_CAST_CODE))
        // The Branch short link waits for a Branch session, out of reach here: nothing is copied yet.
        activity.binding.copyClipboard.performClick()
        assertFalse(clipboard().hasPrimaryClip())
        activity.binding.back.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun favouriteToggleNeedsLoginAndIsKeptByServer() {
        // Logged out, the toggle is refused with the server's 401 message and the local flag stays
        // unchecked.
        var activity = detail("C004")
        activity.binding.favorite.performClick()
        waitUntil { toast() == "status:401\n请先登录" }
        assertFalse(activity.binding.cast!!.isFavoriteChecked)

        login()
        // The detail is built again after login so that it loads the cast with the logged-in
        // session.
        activity = detail("C004")
        val count = activity.binding.cast!!.favorite_count.toInt()
        activity.binding.favorite.performClick()
        waitUntil { activity.binding.favoriteCount.text.toString() == "${count + 1}" }
        // A newly built detail reads the flag back from the server, which shows the toggle was
        // stored.
        assertTrue(detail("C004").binding.cast!!.isFavoriteChecked)
        activity.binding.favorite.performClick()
        // Toggling again returns the count to its starting value: n becomes n+1 and then n again.
        waitUntil { activity.binding.favoriteCount.text.toString() == "$count" }
        assertFalse(activity.binding.cast!!.isFavoriteChecked)
    }

    @Test
    fun repliesWriteDeleteOwnAndReportOthers() {
        val activity = Robolectric.buildActivity(CastReplyActivity::class.java,
            Intent().putExtra(CastReplyActivity.EXTRA_CAST_CODE, "C001")).setup().get()
        waitUntil { activity.adapter!!.itemCount > 0 }
        activity.write("未登录的评论")
        waitUntil { toast() == "status:401\n请先登录" }
        // After a refused post, the typed text stays in the field.
        assertEquals("未登录的评论", activity.binding.editText.text.toString())

        login()
        // A body of one space is sent and refused by the server with 400.
        activity.write(" ")
        waitUntil { toast() == "status:400\n评论内容不能为空" }
        // nanoTime keeps the body unique on the shared server, so the later checks find this reply
        // and no earlier one.
        val text = "收藏了 ${System.nanoTime()}"
        activity.write(text)
        waitUntil { activity.bodies().first() == text }
        assertEquals("", activity.binding.editText.text.toString())

        activity.binding.recyclerView.row(0).performClick()
        // Tapping your own reply opens MyReplyClickDialog. Delete then asks for confirmation in
        // DefaultDialog.
        activity.tap<MyReplyClickDialog>(R.id.deleteReply)
        activity.tap<DefaultDialog>(R.id.ok)
        waitUntil { text !in activity.bodies() }

        // The first reply by user "2" is tapped. Because that user is not the logged-in account,
        // the dialog for others' replies, with its report action, opens.
        activity.binding.recyclerView.row(activity.adapter!!.data.indexOfFirst { it.user_id == "2" }).performClick()
        activity.tap<OthersReplyClickDialog>(R.id.reportReply)
        activity.tap<DefaultDialog>(R.id.ok)
        // reported is a string field and is compared with "true".
        waitUntil { activity.adapter!!.data.first { it.user_id == "2" }.reported == "true" }
        activity.binding.swipeRefreshLayout.pull(activity)
    }
}
