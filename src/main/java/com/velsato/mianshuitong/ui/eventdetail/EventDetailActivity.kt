/*
 * Shows one event's detail screen, looked up by the code passed in the launching intent.
 * zipLiveData joins the event stream with the full benefit list, and the observer hands the
 * resulting pair to the two setters. setEventDetail fills the image, date range, title, related
 * sections and HTML body, and it wires the browser, copy-link and report buttons. setEventBenefit
 * then adds one tag per benefit and marks the ones this event holds.
 */
package com.velsato.mianshuitong.ui.eventdetail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer

import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.data.model.event.Event
import com.velsato.mianshuitong.data.model.event.EventBenefit
import com.velsato.mianshuitong.data.remote.repository.EventRepository
import com.velsato.mianshuitong.databinding.ActivityEventDetailBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.ui.inquiry.InquiryFormActivity
import com.velsato.mianshuitong.util.DateTimeUtil
import com.velsato.mianshuitong.util.loadCenterCropImageFromUrl
import com.velsato.mianshuitong.util.zipLiveData

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties

import timber.log.Timber

class EventDetailActivity : BaseActivity<ActivityEventDetailBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_event_detail

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        val title = getString(R.string.event_detail_title)
        setTitleText(title)

        // This is null if the extra is absent, and it is passed unchanged to getEvent.
        val code = intent.getStringExtra(EXTRA_EVENT_CODE)

        zipLiveData(
            EventRepository.getEvent(code).fromPublisher(),
            EventRepository.getBenefits().fromPublisher()
        ).observe(this, Observer {
            // The pair's first item is the event, and the second is every known benefit. Each
            // emission fills the screen.
            val event = it.first
            val benefits = it.second
            setEventDetail(event)
            setEventBenefit(benefits, event.benefits)
        })
    }

    fun setEventDetail(event: Event) {
        if (event.images.isNotEmpty()) {
            findViewById<ImageView>(R.id.ivImage).loadCenterCropImageFromUrl(event.images[0]?.image_url)
        }

        // The result has three shapes. Start only gives "start". Both dates give "start - end".
        // End only gives " - end", which opens with the separator.
        val eventDate = StringBuilder()
        if (!event.event_start_date_time.isNullOrEmpty()) {
            eventDate.append(
                DateTimeUtil.contentDateStringToDefaultDateString(
                    event.event_start_date_time
                )
            )
        }
        if (!event.event_end_date_time.isNullOrEmpty()) {
            eventDate.append(
                " - " + DateTimeUtil.contentDateStringToDefaultDateString(
                    event.event_end_date_time
                )
            )
        }

        binding.eventDate.text = eventDate.toString()
        // Turns the two-character sequence backslash-n into a real line break, so "A\nB" written
        // literally shows on two lines.
        binding.eventTitle.text = event.title.replace("\\n", "\n")

        // Each related section is hidden when its list is null or empty, and otherwise shown and
        // filled with that list.
        if (event.relative_events.isNullOrEmpty()) {
            binding.relatedEventView.visibility = View.GONE
        } else {
            binding.relatedEventView.visibility = View.VISIBLE
            binding.relatedEventView.setData(event.relative_events)
        }

        if (event.relative_casts.isNullOrEmpty()) {
            binding.relatedCastView.visibility = View.GONE
        } else {
            binding.relatedCastView.visibility = View.VISIBLE
            binding.relatedCastView.setData(event.relative_casts)
        }

        if (event.relative_products.isNullOrEmpty()) {
            binding.relatedProductListView.visibility = View.GONE
        } else {
            binding.relatedProductListView.visibility = View.VISIBLE
            binding.relatedProductListView.setData(event.relative_products)
        }

        // Wraps the event's HTML in a zero-margin body with a viewport meta tag, so the content is
        // laid out at device width.
        val HTML = "" +
                "<head><meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head>" +
                "<body style=\"margin: 0; padding: 0\">" + event.detail + "</body></html>"

        binding.contentWebView.let {
            // Overview mode plus a wide viewport fits the page to the screen width. Pinch zoom
            // stays on, while the on-screen zoom buttons are hidden. No base URL is given for the
            // loaded data.
            it.settings.loadWithOverviewMode = true
            it.settings.useWideViewPort = true
            it.settings.builtInZoomControls = true
            it.settings.displayZoomControls = false
            it.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            it.loadDataWithBaseURL(null, HTML, "text/html", "UTF-8", null)
        }

        binding.goOriginalWebPage.setOnClickListener {
            // A null or empty link shows a toast instead of starting a view intent.
            if (!event.link_url.isNullOrEmpty()) {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(event.link_url)
                )
                startActivity(browserIntent)
            } else {
                Toast.makeText(this, "Empty event link", Toast.LENGTH_SHORT).show()
            }
        }

        binding.copyClipboard.setOnClickListener {
            // Builds the shareable content keyed by the event code. The image is the first event
            // image's URL, or an empty string when there are no images.
            val buo = BranchUniversalObject()
                .setCanonicalIdentifier(event.code.toString())
                .setTitle(event.title)
                .setContentDescription(event.description)
                .setContentImageUrl(
                    if (event.images.isNotEmpty()) event.images[0].image_url else ""
                )
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setContentMetadata(ContentMetadata().addCustomMetadata("castCode", event.code))

            // Both deep link paths carry the event code, so code 42 yields "event?code=42" on each
            // platform.
            val linkProperties = LinkProperties()
                .setChannel("clipboard")
                .setFeature("copy")
                .addControlParameter("\$desktop_url", "http://www.shopping-guide.example")
                .addControlParameter("\$android_deeplink_path", "event?code=${event.code}")
                .addControlParameter("\$ios_deeplink_path", "event?code=${event.code}")
                .addControlParameter("\$canonical_identifier", event.code)

            // The short link is created asynchronously. On success the callback replaces the
            // clipboard with the short URL and shows a toast. On error the callback does nothing.
            buo.generateShortUrl(this, linkProperties, Branch.BranchLinkCreateListener { url, error ->
                if (error == null) {
                    Timber.i("got my Branch link to share: %s", url)
                    val clipboard: ClipboardManager =
                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("deepLink", url)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(this, "链接已复制在剪贴板", Toast.LENGTH_SHORT).show()
                }
            })

            // This runs at once, before the short link arrives. It copies the raw link_url,
            // labelled with the event code. If the Branch call later succeeds, its clip overwrites
            // this one and a second toast appears.
            val clipboard: ClipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(event.code, event.link_url)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, "链接已复制在剪贴板", Toast.LENGTH_SHORT).show()
        }

        // Opens the inquiry form without passing any event data.
        binding.reportEvent.setOnClickListener {
            val intent = Intent(this, InquiryFormActivity::class.java)
            startActivity(intent)
        }
    }

    fun setEventBenefit(
        benefits: List<EventBenefit>,
        activeBenefit: List<EventBenefit>
    ) {
        // Iterates the full benefit list rather than the event's own, so every benefit gets a tag.
        // The style comes through a ContextThemeWrapper.
        benefits.forEachIndexed { index, benefit ->
            val textView = TextView(ContextThemeWrapper(this, R.style.EventDetailTagTextView))
            // A freshly built TextView has no layout params yet. The null branch then creates
            // wrap-width, match-height params.
            var param = textView.layoutParams as LinearLayout.LayoutParams?
            if (param == null) {
                param = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            // Every tag except the last gets a right margin, so three benefits give margins after
            // the first two.
            if (benefits.lastIndex != index) {
                param.rightMargin = resources.getDimension(R.dimen.event_item_tag_right_margin).toInt()
            }
            textView.layoutParams = param

            textView.text = benefit.name
            // Membership uses EventBenefit equality. Benefits the event holds get the "on"
            // background, and all others get "off".
            if (activeBenefit.contains(benefit)) {
                textView.setBackgroundResource(R.drawable.bg_event_detail_tag_on)
            } else {
                textView.setBackgroundResource(R.drawable.bg_event_detail_tag_off)
            }
            binding.tags.addView(textView)
        }
    }

    companion object {
        const val EXTRA_EVENT_CODE = "EXTRA_EVENT_CODE"
    }

}
