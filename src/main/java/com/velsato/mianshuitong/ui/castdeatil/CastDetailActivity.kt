/*
 * Shows the detail screen for one cast, keyed by the cast code that arrives in the launching
 * intent. onCreated reads that code first, then observes two CastRepository streams. Each cast
 * value fills the data-binding variable, the header image, the HTML body in a WebView, the title
 * and three related lists. Successful reply results append at most three reply rows. The favorite
 * button reads the currently bound cast to choose between add and remove, then binds whatever cast
 * the repository returns.
 */
package com.velsato.mianshuitong.ui.castdeatil

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.data.model.cast.Cast
import com.velsato.mianshuitong.data.remote.Status
import com.velsato.mianshuitong.data.remote.repository.CastRepository
import com.velsato.mianshuitong.databinding.ActivityCastDetailBinding
import com.velsato.mianshuitong.databinding.RecyclerItemReplyBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.ui.reply.CastReplyActivity
import com.velsato.mianshuitong.util.DateTimeUtil
import com.velsato.mianshuitong.util.loadCenterCropImageFromUrl
import com.velsato.mianshuitong.util.loadCircleProfileImageFromUrl
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import timber.log.Timber

class CastDetailActivity : BaseActivity<ActivityCastDetailBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_cast_detail

    /**
     * Assigned from the intent before any repository call or click listener reads it, and
     * forwarded unchanged to the reply screen.
     */
    lateinit var castCode: String

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)

        // Lets the layout draw beneath the status bar, which the next line makes transparent, so
        // the header image can reach the top edge.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT

        castCode = intent.getStringExtra(EXTRA_CAST_CODE)

        binding.back.setOnClickListener {
            finish()
        }


        // This observer runs again for every value the publisher emits, so the bound cast, the
        // WebView page and the related lists are all rebuilt from the latest cast.
        fromPublisher(CastRepository.getCast(castCode)).observe(this, Observer { cast ->
            binding.cast = cast
            // The copy button's listener is replaced each time a cast arrives, so the link it
            // builds always uses the newest cast's fields.
            setLinkCopy(cast)
            loadCenterCropImageFromUrl(binding.ivImage, cast.getCastMainImage())
            // The viewport meta tag sets the page width to the device width and allows user
            // scaling, which the WebView settings below also enable.
            val header = "<head><meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /></head>"
            // Zero margin and padding let the detail markup run edge to edge inside the WebView.
            val content = "<body style=\"margin: 0; padding: 0\">${cast.detail}</body></html>"
            val webViewContent = "$header$content"
            binding.contentWebView.settings.loadWithOverviewMode = true
            binding.contentWebView.settings.useWideViewPort = true
            binding.contentWebView.settings.builtInZoomControls = true
            binding.contentWebView.settings.displayZoomControls = false
            binding.contentWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            // The markup is passed inline rather than from a URL, with no base origin for resolving
            // relative links; unlike loadData, '#' and '%' in it are not read as URL encoding.
            binding.contentWebView.loadDataWithBaseURL(null, webViewContent, "text/html", "UTF-8", null)

            if (cast.title != null) {
                // Turns each literal backslash-n pair in the title into a real line break, so
                // "A\nB" is shown on two lines.
                binding.title.text = cast.title.replace("\\n", "\n")
            }

            when {
                // Each of the three related lists follows the same rule: it is hidden when the
                // list is null or empty, and otherwise shown and given that list.
                cast.relative_events.isNullOrEmpty() -> binding.relatedEventListView.visibility = View.GONE
                else -> {
                    binding.relatedEventListView.visibility = View.VISIBLE
                    binding.relatedEventListView.setData(cast.relative_events)
                }
            }
            when {
                cast.relative_casts.isNullOrEmpty() -> binding.relatedCastListView.visibility = View.GONE
                else -> {
                    binding.relatedCastListView.visibility = View.VISIBLE
                    binding.relatedCastListView.setData(cast.relative_casts)
                }
            }

            when {
                cast.relative_products.isNullOrEmpty() -> binding.relatedProductListView.visibility = View.GONE
                else -> {
                    binding.relatedProductListView.visibility = View.VISIBLE
                    binding.relatedProductListView.setData(cast.relative_products)
                }
            }

        })




        // Only the success status is handled; for any other status the reply area is left as it
        // is.
        CastRepository.getCastReply(castCode).observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { items ->
                        val max = 3
                        val min = 0
                        val shownReplies = when {
                            // subList(0, 3) keeps the first three replies, so five replies give
                            // three rows and two replies give two rows.
                            items.size > max -> items.subList(min, max)
                            else -> items
                        }
                        for (item in shownReplies) {
                            // Each row is inflated without a parent and then appended; existing
                            // rows are never cleared, so every success emission adds more rows.
                            val replyItemBinding = RecyclerItemReplyBinding.inflate(layoutInflater)
                            replyItemBinding.comment.text = item.reply_body
                            // created_date is parsed as a long timestamp and then converted to a
                            // relative-time string.
                            replyItemBinding.time.text = DateTimeUtil.castReplyDateStringToAgoString(item.created_date!!.toLong())
                            replyItemBinding.nickName.text = item.username
                            loadCircleProfileImageFromUrl(replyItemBinding.profileImage
                                    , item.user_profile_url)
                            binding.replyLayout.replies.addView(replyItemBinding.root)
                        }
                    }
                }
                else -> {}
            }

        })



        binding.replyLayout.openReplyActivity.setOnClickListener {
            val intent = Intent(this@CastDetailActivity, CastReplyActivity::class.java)
            intent.putExtra(EXTRA_CAST_CODE, castCode)
            startActivity(intent)
        }


        binding.favorite.setOnClickListener {
            // A click before the first cast has been bound does nothing.
            if (binding.cast != null) {
                // The bound favorite flag decides which call is made, and the returned cast
                // replaces the binding so the button reflects the repository's result.
                if (binding.cast!!.isFavoriteChecked) {
                    fromPublisher(CastRepository.removeFavorite(castCode)).observe(this, Observer {
                        binding.cast = it
                    })
                } else {
                    fromPublisher(
                            CastRepository.addFavorite(
                                    castCode)).observe(this, Observer {
                        binding.cast = it
                    })
                }
            }
        }

    }



    fun setLinkCopy(cast: Cast) {
        binding.copyClipboard.setOnClickListener {
            // The cast's code is used as the canonical identifier and stored as castCode metadata.
            // The object also carries the cast's title, description and main image, using an empty
            // string when there is no image.
            val buo = BranchUniversalObject()
                    .setCanonicalIdentifier("${cast.code}")
                    .setTitle(cast.title)
                    .setContentDescription(cast.description)
                    .setContentImageUrl(cast.getCastMainImage() ?: "")
                    .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                    .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                    .setContentMetadata(
                            ContentMetadata()
                                    .addCustomMetadata("castCode", cast.code)
                    )

            // The link is tagged with the clipboard channel and copy feature. Both the Android and
            // iOS deep-link paths point at the cast route, with the code as a query parameter.
            val linkProperties = LinkProperties()
                    .setChannel("clipboard")
                    .setFeature("copy")
                    .addControlParameter("\$desktop_url", "http://www.shop-home.example")
                    .addControlParameter("\$android_deeplink_path", "cast?code=${cast.code}")
                    .addControlParameter("\$ios_deeplink_path", "cast?code=${cast.code}")
                    .addControlParameter("\$canonical_identifier", cast.code)

            // Link generation is asynchronous. Only when the callback reports no error is the
            // short URL copied to the clipboard and a toast shown; on error nothing happens.
            buo.generateShortUrl(this, linkProperties) { url, error ->
                if (error == null) {
                    Timber.i("got my Branch link to share: %s", url)
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("deepLink", url)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(this, "链接已复制在剪贴板", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    companion object {
        /**
         * This intent extra key is read in onCreated and reused when launching CastReplyActivity.
         */
        const val EXTRA_CAST_CODE = "EXTRA_CAST_CODE"
    }
}
