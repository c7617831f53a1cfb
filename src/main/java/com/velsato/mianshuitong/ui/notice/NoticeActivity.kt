/*
 * Shows one notice, fetched by board id: its subject, a formatted creation date and its content.
 * Content containing a tag goes into the WebView and anything else into the TextView. The
 * repository result is observed for this activity's lifecycle, so updates stop once the screen is
 * destroyed.
 */
package com.velsato.mianshuitong.ui.notice

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.data.remote.repository.BoardRepository
import com.velsato.mianshuitong.databinding.ActivityNoticeBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.util.DateTimeUtil

/**
 * One notice: subject, date and content. HTML content goes into the WebView, plain text into the
 * TextView. Extra: EXTRA_BOARD_ID.
 */
class NoticeActivity : BaseActivity<ActivityNoticeBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_notice

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        setTitleText("公告")

        // The !! throws when the extra is absent, so every caller that starts this screen must put
        // EXTRA_BOARD_ID.
        fromPublisher(BoardRepository.getNotice(intent.getStringExtra(EXTRA_BOARD_ID)!!)).observe(this, Observer { notice ->
            binding.subject.text = notice.subject
            binding.date.text = DateTimeUtil.contentDateStringToDefaultDateString(notice.created_at)
            // A null content becomes the empty string, which matches no tag and so ends in the
            // TextView branch.
            val content = notice.content ?: ""
            if (HTML_TAG.containsMatchIn(content)) {
                val header = "<head><meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head>"
                binding.contentWebView.visibility = View.VISIBLE
                binding.contentWebView.loadDataWithBaseURL(null, "$header<body style=\"margin: 16px\">$content</body></html>", "text/html", "UTF-8", null)
            } else {
                binding.contentText.visibility = View.VISIBLE
                binding.contentText.text = content
            }
        })
    }

    companion object {
        const val EXTRA_BOARD_ID = "EXTRA_BOARD_ID"

        /**
         * A letter must follow '<' directly: "<p>" and "<br/>" match, but "a < b" and "<3" do not,
         * so plain text that uses angle brackets stays in the TextView.
         */
        private val HTML_TAG = Regex("<[a-zA-Z][^>]*>")
    }
}
