/*
 * Tests the product screens against the stub server. It covers the product detail with its shop
 * price rows and links, brand and category product lists with paging, the Lotte member price
 * reached through login and a hidden web view, and product comments. File-level helpers build a
 * detail screen and wait for its shop rows, read a product's view_count from the stub server's
 * seed data by reflection, scroll to and return RecyclerView rows, and click views inside a shown
 * DialogFragment. Login state shapes the results: one test logs out first so the shop rows are
 * blurred, and another logs in by email before posting comments.
 */
package com.velsato.mianshuitong.ui.productdetail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.JsonObject
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.TestServer
import com.velsato.mianshuitong.ui.dialog.MyReplyClickDialog
import com.velsato.mianshuitong.ui.dialog.OthersReplyClickDialog
import com.velsato.mianshuitong.ui.inquiry.InquiryFormActivity
import com.velsato.mianshuitong.ui.logindfs.LotteDfsLoginActivity
import com.velsato.mianshuitong.ui.loginmst.MstLoginActivity
import com.velsato.mianshuitong.ui.pricedetail.PriceDetailActivity
import com.velsato.mianshuitong.ui.productdetail.reply.ProductReplyActivity
import com.velsato.mianshuitong.ui.productlist.ProductListActivity
import com.velsato.mianshuitong.ui.productlist.ProductListFragment
import com.velsato.mianshuitong.ui.search.SearchActivity
import com.velsato.mianshuitong.util.DfsLoginHelper
import com.velsato.mianshuitong.util.auth.AuthManager
import com.velsato.mianshuitong.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * The detail counts as loaded once the HDC row shows its shop name.
 */
private fun detail(id: String) = Robolectric.buildActivity(ProductDetailActivity::class.java,
    Intent().putExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, id)).setup().get()
    .also { activity -> waitUntil { activity.binding.dfsView.hdcDfs.dfsName.text.isNotEmpty() } }

private fun viewCount(id: String): Int {
    // Reads the server's private seed JSON by reflection. A product without view_count counts as
    // 0, and an unknown id makes first throw.
    val seed = StubServer::class.java.getDeclaredField("seed").apply { isAccessible = true }.get(TestServer.server) as JsonObject
    return seed.getAsJsonArray("products").map { it as JsonObject }.first { it["id"].asString == id }["view_count"]?.asInt ?: 0
}

/**
 * Unlike the row helper in CastTest, this one scrolls first so that rows off screen get bound.
 * Near the end of a paged list, the scroll can also trigger loading more.
 */
private fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * Each call takes the next started intent off the queue.
 */
private fun FragmentActivity.next(): Intent = shadowOf(this).nextStartedActivity

/**
 * Finds the page by its FragmentPagerAdapter tag. The cast fails if that page was never created.
 */
private fun ProductListActivity.page(index: Int) =
    (supportFragmentManager.findFragmentByTag("android:switcher:${R.id.productViewPager}:$index") as ProductListFragment)
        .binding.productRecyclerView

/**
 * The optional tag narrows the match when T is DialogFragment itself, which any shown dialog would
 * match. The wait is needed because a dialog gets its view only after its transaction runs.
 */
private inline fun <reified T : DialogFragment> FragmentActivity.click(id: Int, tag: String? = null) {
    waitUntil { supportFragmentManager.fragments.any { it is T && (tag == null || it.tag == tag) && it.view != null } }
    supportFragmentManager.fragments.first { it is T && (tag == null || it.tag == tag) }.requireView()
        .findViewById<View>(id).performClick()
}

@RunWith(RobolectricTestRunner::class)
class ProductTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    @Test
    fun detailShowsProductLogsViewAndLinks() {
        // Logging out first leaves the shop rows blurred and the login notice shown.
        AuthManager.logout()
        val before = viewCount("1")
        val activity = detail("1")
        // Opening a detail must add exactly one view on the server.
        waitUntil { viewCount("1") == before + 1 }
        assertEquals("极光 保湿面霜 50ml", activity.binding.name.text.toString())
        assertEquals("极光 Aurora>", activity.binding.brand.text.toString())
        assertTrue(activity.binding.usd.text.startsWith("$48.00 (约"))
        waitUntil { activity.binding.productImage.drawable != null }

        val dfs = activity.binding.dfsView
        assertEquals(listOf("乐天免税店", "新罗HDC免税店", "新罗免税店", "新世界免税店"),
            listOf(dfs.lotteDfs, dfs.hdcDfs, dfs.shillaDfs, dfs.ssgDfs).map { it.dfsName.text.toString() })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(dfs.lotteDfs.blurView, dfs.loginNotice).map { it.visibility })
        dfs.loginNotice.performClick()
        // The login screen is started for a result, with the detail's request code.
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MstLoginActivity::class.java.name, login.intent.component!!.className)
        assertEquals(ProductDetailActivity.REQUEST_CODE_MST_LOGIN_ACTIVITY, login.requestCode)
        dfs.inquiry.performClick()
        assertEquals(InquiryFormActivity::class.java.name, activity.next().component!!.className)

        // The brand link passes the brand's id and name to the product list.
        activity.binding.brand.performClick()
        val brand = activity.next()
        assertEquals("1", brand.getStringExtra(ProductListActivity.EXTRA_BRAND_ID))
        assertEquals("极光", brand.getStringExtra(ProductListActivity.EXTRA_BRAND_NAME))
    }

    @Test
    fun brandListPagesToItsEndAndOpensProduct() {
        val activity = detail("5")
        activity.binding.brand.performClick()
        val list = Robolectric.buildActivity(ProductListActivity::class.java, activity.next()).setup().get()
        assertEquals("晨露", list.titleBarBinding!!.title.text.toString())
        waitUntil { list.binding.categoryTabLayout.tabCount == 1 }
        assertEquals("洁面", list.binding.categoryTabLayout.getTabAt(0)!!.text)
        // The first page holds 20 products.
        waitUntil { list.page(0).adapter?.itemCount == 20 }
        val products = list.page(0)
        // Scrolling to row 19, the last row of the first page, loads the next page and brings the
        // total to 22.
        products.row(19)
        waitUntil { products.adapter!!.itemCount == 22 }
        products.row(21)
        val adapter = products.adapter as BaseQuickAdapter<*, *>
        // BaseQuickAdapter keeps its end-of-list state in a private field, read here by
        // reflection. true means no further page will be requested.
        waitUntil { BaseQuickAdapter::class.java.getDeclaredField("mLoadMoreEnd").apply { isAccessible = true }.get(adapter) == true }
        assertEquals(22, adapter.data.size)

        // Row 20 is the first product of the second page, and its id is 32.
        products.row(20).performClick()
        val open = list.next()
        assertEquals(ProductDetailActivity::class.java.name, open.component!!.className)
        assertEquals("32", open.getStringExtra(ProductDetailActivity.EXTRA_PRODUCT_ID))

        // The pager destroys a far page's view and makes it again: its list starts from the first page.
        val page = list.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.productViewPager}:0")!!
        // Detaching and attaching the page fragment destroys and rebuilds its view, as the pager
        // does for distant pages.
        list.supportFragmentManager.beginTransaction().detach(page).commitNow()
        list.supportFragmentManager.beginTransaction().attach(page).commitNow()
        waitUntil { list.page(0).adapter?.itemCount == 20 }
    }

    @Test
    fun categoryListTitlesSecondCategoryAndPreselectsThird() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // Waits until SearchActivity has checked a category button. Its third-level categories
        // fill in after that.
        waitUntil { search.findViewById<RadioGroup>(R.id.radioGroup)?.checkedRadioButtonId ?: -1 != -1 }
        val thirds = search.findViewById<RecyclerView>(R.id.thirdCategories)
        waitUntil { thirds.adapter!!.itemCount == 2 }
        // Tapping the second third-level category opens a list titled with its parent category.
        thirds.row(1).performClick()
        val list = Robolectric.buildActivity(ProductListActivity::class.java, search.next()).setup().get()
        assertEquals("面部", list.titleBarBinding!!.title.text.toString())
        // The tapped category is preselected as tab 1, 气垫, and its page holds exactly one product.
        waitUntil { list.binding.categoryTabLayout.selectedTabPosition == 1 }
        assertEquals("气垫", list.binding.categoryTabLayout.getTabAt(1)!!.text)
        waitUntil { (list.page(1).adapter as? BaseQuickAdapter<*, *>)?.data?.size == 1 }
        assertEquals("流明 持妆气垫", list.page(1).row(0).findViewById<TextView>(R.id.productName).text)
    }

    @Test
    fun blurredShopLogsInReloadsAndScrapesMemberPriceIntoPriceDetail() {
        val activity = detail("1")
        val row = activity.binding.dfsView.lotteDfs
        // Tapping the blur starts the Lotte login for a result.
        row.blurView.performClick()
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LotteDfsLoginActivity::class.java.name, login.intent.component!!.className)
        // The login is recorded directly in DfsLoginHelper, and RESULT_OK is then delivered to the
        // detail, so the login screen itself is not used.
        DfsLoginHelper.instance.loginSuccess(DfsLoginHelper.DFS.LOTTE, "lotte_tester", "Lotte1234!")
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, Intent())
        // Back on the detail, the blur is hidden and the price row shows with its progress spinner
        // while the member price loads.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(row.blurView, row.priceLayout, row.progress).map { it.visibility })

        val web = shadowOf(activity.binding.lotteInvisibleWebView)
        val url = TestServer.server.origin() + "/shop/lotte/product/1"
        // The hidden Lotte web view loads the shop's product page on the stub server.
        assertEquals(url, web.lastLoadedUrl)
        // The test calls onPageFinished itself. The client then loads a javascript: URL that hands
        // the page HTML to the HtmlViewer interface.
        web.webViewClient.onPageFinished(activity.binding.lotteInvisibleWebView, url)
        assertTrue(web.lastLoadedUrl.startsWith("javascript:window.HtmlViewer.showHTML("))
        (web.getJavascriptInterface("HtmlViewer") as GetMemberPriceJSInterface)
            .showHTML("<head></head><body><input id=\"srpDscntAmt\" value=\"44.65\"></body>")
        // The HTML is passed straight to the registered interface, in place of the page script's
        // call. The spinner is hidden once the price has been applied.
        waitUntil { row.progress.visibility == View.GONE }
        // $38.18 matches the final price on the price detail below, not the scraped 44.65.
        assertEquals("$38.18", row.dollar.text.toString())
        assertEquals("约264.94元", row.won.text.toString())

        row.root.performClick()
        val priceDetail = Robolectric.buildActivity(PriceDetailActivity::class.java, activity.next()).setup().get()
        assertEquals("乐天免税店 极光 保湿面霜 50ml", "${priceDetail.binding.dfsShopName.text} ${priceDetail.binding.productName.text}")
        val rows = priceDetail.binding.discountRecyclerView
        // Worked through: 47.00 − 2.35 = 44.65, the scraped member price. Then 44.65 − 2.23 − 4.24
        // − 0.00 = 38.18, the final dollar price.
        assertEquals(listOf("47.00", "-2.35", "-2.23", "-4.24", "-0.00"),
            (0..4).map { rows.row(it).findViewById<TextView>(R.id.valueText).text.toString() })
        assertEquals("$38.18", priceDetail.binding.finalPriceDollar.text.toString())
        // 38.18 / 47.00 ≈ 0.812, which is shown as 8.1折.
        assertEquals("约264.94元（8.1折）", priceDetail.binding.finalPriceWon.text.toString())
        priceDetail.binding.goWebPage.performClick()
        // The web page button opens the same product URL that the hidden web view loaded.
        assertEquals(listOf(Intent.ACTION_VIEW, url), priceDetail.next().run { listOf(action, dataString) })
        priceDetail.binding.close.performClick()
        assertTrue(priceDetail.isFinishing)
    }

    @Test
    fun commentsTopThreeAndReplyScreenReachServer() {
        var ok = false
        // Logs in by email. If the login fails, ok stays false and the wait times out.
        AuthManager.requestEmailLogin("test@example.com", "Passw0rd!") { ok = it.isSuccess }
        waitUntil { ok }
        val activity = detail("6")
        // The detail previews between one and three comments.
        waitUntil { activity.binding.replyLayout.replies.childCount in 1..3 }
        // Once logged in, the shop-login notice is hidden.
        assertEquals(View.GONE, activity.binding.dfsView.loginNotice.visibility)
        activity.binding.replyLayout.openReplyActivity.performClick()
        val replyActivity = Robolectric.buildActivity(ProductReplyActivity::class.java, activity.next()).setup().get()
        waitUntil { replyActivity.adapter.itemCount > 0 }
        // The first preview row shows the same comment as the reply screen's first item.
        assertEquals(replyActivity.adapter.data[0].comment,
            activity.binding.replyLayout.replies.getChildAt(0).findViewById<TextView>(R.id.comment).text.toString())

        replyActivity.binding.editText.setText(" ")
        replyActivity.binding.submit.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "status:400\n评论内容不能为空" }
        // nanoTime keeps the comment unique among tests that share the server.
        val text = "很好用 ${System.nanoTime()}"
        replyActivity.binding.editText.setText(text)
        replyActivity.binding.submit.performClick()
        // A new comment appears at the top of the list.
        waitUntil { replyActivity.adapter.data[0].comment == text }

        replyActivity.binding.recyclerView.row(0).performClick()
        replyActivity.click<MyReplyClickDialog>(R.id.deleteReply)
        // The confirm dialogs are told apart by tag, because the DialogFragment type alone matches
        // any shown dialog.
        replyActivity.click<DialogFragment>(R.id.ok, "ReplyDeleteConfirmDialog")
        waitUntil { replyActivity.adapter.data.none { it.comment == text } }
        assertEquals("评论已删除", ShadowToast.getTextOfLatestToast())

        // The first comment by user "2" belongs to another account, so tapping it opens the report
        // dialog.
        replyActivity.binding.recyclerView.row(replyActivity.adapter.data.indexOfFirst { it.current_user.id == "2" }).performClick()
        replyActivity.click<OthersReplyClickDialog>(R.id.reportReply)
        replyActivity.click<DialogFragment>(R.id.ok, "ReplyReportConfirmDialog")
        waitUntil { ShadowToast.getTextOfLatestToast() == "评论已被举报" }

        // Acts out a pull by setting the spinner and calling onRefresh. The wait ends only when
        // the reload clears the spinner.
        replyActivity.binding.swipeRefreshLayout.isRefreshing = true
        replyActivity.onRefresh()
        waitUntil { !replyActivity.binding.swipeRefreshLayout.isRefreshing }
    }
}
