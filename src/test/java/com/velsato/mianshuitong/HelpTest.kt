/*
 * Covers the help screens: the FAQ list, whose question rows expand into answer rows; the notice
 * list and a single notice; the inquiry form opened from a product's detail screen; and the
 * inquiry list. Entry intents come from the more tab through fromMoreTab, or from the product
 * screen, and are fed into Robolectric builds of the target activity. Tests that send or list
 * inquiries first log in through AuthManager. An inquiry sent by the form is read back from
 * BoardRepository to check the stored type code.
 */
package com.velsato.mianshuitong

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velsato.mianshuitong.content.row
import com.velsato.mianshuitong.data.model.board.Inquiry
import com.velsato.mianshuitong.data.remote.repository.BoardRepository
import com.velsato.mianshuitong.ui.faq.FaqActivity
import com.velsato.mianshuitong.ui.inquiry.InquiryFormActivity
import com.velsato.mianshuitong.ui.inquiry.InquiryListActivity
import com.velsato.mianshuitong.ui.main.MainActivity
import com.velsato.mianshuitong.ui.notice.NoticeActivity
import com.velsato.mianshuitong.ui.notice.NoticeListActivity
import com.velsato.mianshuitong.ui.productdetail.ProductDetailActivity
import com.velsato.mianshuitong.util.auth.AuthManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowListPopupWindow
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HelpTest {
    companion object {
        /**
         * Reads TestServer.server once before the class runs, so its first access is done before
         * any request.
         */
        @BeforeClass @JvmStatic fun server() { TestServer.server }
    }

    /**
     * done is set only from a successful result, so a failed login never satisfies the wait.
     */
    private fun login(email: String, password: String) {
        var done = false
        AuthManager.requestEmailLogin(email, password) { done = it.isSuccess }
        waitUntil { done }
    }

    /** The intent the more tab's entry starts; the main screen is destroyed so no load outlives the test. */
    private fun fromMoreTab(entry: Int): Intent {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // Selecting the more item swaps in the more tab; its entries exist only after that, hence
        // the wait for the entry view.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.main_menu_more
        waitUntil { main.findViewById<View>(entry) != null }
        main.findViewById<View>(entry).performClick()
        controller.pause().stop().destroy()
        return shadowOf(main).nextStartedActivity
    }

    /**
     * Reads the text of a TextView inside the row at the given adapter position, found through the
     * row helper.
     */
    private fun RecyclerView.textAt(position: Int, id: Int): String {
        return row(position).findViewById<TextView>(id).text.toString()
    }

    private fun RecyclerView.click(position: Int) {
        row(position).performClick()
    }

    @Test
    fun faqQuestionExpandsToItsAnswerAndCollapses() {
        val faq = Robolectric.buildActivity(FaqActivity::class.java, fromMoreTab(R.id.faq)).setup().get()
        val list = faq.binding.faqRecyclerView
        // Three rows with every question collapsed. Clicking question 1 inserts its answer as a
        // new row right below it, giving four rows, and a second click removes that row again.
        waitUntil { list.adapter!!.itemCount == 3 }
        assertEquals("免税店账号密码会上传吗？", list.textAt(1, R.id.title))
        list.click(1)
        assertEquals(4, list.adapter!!.itemCount)
        assertEquals("不会，免税店账号只保存在您的手机上，用于直接登录免税店网站。", list.textAt(2, R.id.content))
        list.click(1)
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun noticeListOpensANotice() {
        val notices = Robolectric.buildActivity(NoticeListActivity::class.java, fromMoreTab(R.id.notice)).setup().get()
        val list = notices.binding.noticeRecyclerView
        waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals("系统维护通知", list.textAt(0, R.id.subject))
        list.click(0)
        // The started NoticeActivity fills its subject asynchronously, so the test waits for the
        // subject before checking the body.
        val notice = Robolectric.buildActivity(NoticeActivity::class.java, shadowOf(notices).nextStartedActivity).setup().get()
        waitUntil { notice.binding.subject.text.toString() == "系统维护通知" }
        assertEquals("6月20日 02:00-04:00 系统维护，期间暂停服务。", notice.binding.contentText.text.toString())
    }

    private fun openForm(): InquiryFormActivity {
        val detail = Robolectric.buildActivity(ProductDetailActivity::class.java,
            Intent().putExtra(ProductDetailActivity.EXTRA_PRODUCT_ID, "1")).setup()
        // The form is reached through the inquiry button in the detail screen's dfs view for
        // product 1. The detail screen is destroyed before its started intent is used.
        detail.get().binding.dfsView.inquiry.performClick()
        detail.pause().stop().destroy()
        return Robolectric.buildActivity(InquiryFormActivity::class.java, shadowOf(detail.get()).nextStartedActivity).setup().get()
    }

    /**
     * Fills every field except the type, with a fixed email and phone, then presses submit; the
     * missing-field test relies on passing an empty name.
     */
    private fun fill(form: InquiryFormActivity, content: String, name: String) = form.binding.run {
        this.content.setText(content)
        this.name.setText(name)
        email.setText("test@example.com")
        phone.setText("13800000000")
        submit.performClick()
    }

    @Test
    fun inquiryFormSendsTheChosenTypeCode() {
        login("test@example.com", "Passw0rd!")
        val form = openForm()
        val binding = form.binding
        assertEquals("问题反馈", binding.titleBar.title.text.toString())
        // Opening the spinner shows a ListPopupWindow that Robolectric tracks as the latest one,
        // so its three choices can be read and clicked.
        binding.inquiryTypeSpinner.performClick()
        val choices = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        assertEquals(listOf("咨询商品", "咨询服务", "其他咨询"), (0 until 3).map { choices.adapter.getItem(it) })
        // Position 2, the third label, is expected to be stored as code 04, so the codes sent are
        // not the plain positions.
        choices.performItemClick(null, 2, 2)
        assertEquals("其他咨询", binding.inquiryTypeSpinner.text.toString())
        // The nanoTime suffix makes the content unique, so this run's inquiry can be picked out of
        // the repository's list by its content alone.
        val content = "其他问题 " + System.nanoTime()
        fill(form, content, "测试")
        // A successful send finishes the form and shows the sent toast.
        waitUntil { form.isFinishing }
        assertEquals("提问已发送", ShadowToast.getTextOfLatestToast())

        var sent: Inquiry? = null
        // The observer stays registered for the rest of the run; sent is set once the list holds
        // the inquiry with this content.
        BoardRepository.getInquiries().observeForever { wrapper -> sent = wrapper.data?.firstOrNull { it.content == content } }
        waitUntil { sent != null }
        assertEquals("04", sent!!.inquiryTypeCd)
    }

    @Test
    fun aMissingRequiredFieldStopsTheForm() {
        val form = openForm()
        // With an empty name the form shows a toast and stays open; no login is needed to reach
        // this check.
        fill(form, "缺少用户名", "")
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)
    }

    @Test
    fun inquiryListShowsAnswerOrPlaceholder() {
        login("test@example.com", "Passw0rd!")
        val content = "尚未回答 " + System.nanoTime()
        var sent = false
        // An unanswered inquiry of type 01 is sent straight through the repository and is expected
        // as the newest entry, row 0 of the list.
        BoardRepository.sendInquiry("01", content, "test@example.com", "138").observeForever { sent = true }
        waitUntil { sent }
        val inquiries = Robolectric.buildActivity(InquiryListActivity::class.java, fromMoreTab(R.id.inquiry)).setup().get()
        val list = inquiries.binding.inquiryRecyclerView
        // The check is at least two rows because other tests may have sent inquiries to the same
        // server; the seeded answered inquiry is expected as the last row.
        waitUntil { list.adapter!!.itemCount >= 2 }
        assertEquals("Q. $content", list.textAt(0, R.id.title))
        assertTrue(list.textAt(0, R.id.createDate).isNotEmpty())
        // Clicking a question inserts a detail row right after it; with no answer yet, that row
        // shows the placeholder text.
        list.click(0)
        assertEquals(content, list.textAt(1, R.id.question))
        assertEquals("아직 담당자가 답변을 작성하지 않았습니다.", list.textAt(1, R.id.answer))
        val answered = list.adapter!!.itemCount - 1
        assertEquals("Q. 极光面霜什么时候补货？", list.textAt(answered, R.id.title))
        // Opening the last row puts its detail at answered + 1, showing the stored answer.
        list.click(answered)
        assertEquals("乐天免税店预计下周补货。", list.textAt(answered + 1, R.id.answer))
    }

    @Test
    fun inquiryListWithoutInquiriesShowsTheEmptyView() {
        // This second account has no inquiries. The list is read only after the repository reports
        // an empty list, and it then shows a single empty-view row.
        login("mei@example.com", "Mei2024!x")
        val inquiries = Robolectric.buildActivity(InquiryListActivity::class.java).setup().get()
        var answered = false
        BoardRepository.getInquiries().observeForever { answered = it.data!!.isEmpty() }
        waitUntil { answered }
        val list = inquiries.binding.inquiryRecyclerView
        assertEquals("无详情", list.textAt(0, R.id.text))
    }
}
