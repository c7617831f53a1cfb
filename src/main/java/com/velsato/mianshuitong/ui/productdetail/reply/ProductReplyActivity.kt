/*
 * Shows one product's replies in a pull-to-refresh list, posts new replies, and sends a tap on a
 * reply to a delete flow for the user's own reply or a report flow for anyone else's. Posting,
 * deleting, reporting and swiping all end in refreshReplies. refreshReplies fetches the list
 * through ProductRepository and replaces the adapter's data. onCreated sets the product id from
 * the intent and attaches the adapter before it starts the first fetch.
 */
package com.velsato.mianshuitong.ui.productdetail.reply

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.base.BaseDataBindingAdapter
import com.velsato.mianshuitong.data.model.product.ProductReply
import com.velsato.mianshuitong.data.remote.repository.ProductRepository
import com.velsato.mianshuitong.databinding.ActivityReplyBinding
import com.velsato.mianshuitong.databinding.RecyclerItemReplyBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.ui.dialog.DefaultDialog
import com.velsato.mianshuitong.ui.dialog.MyReplyClickDialog
import com.velsato.mianshuitong.ui.dialog.OthersReplyClickDialog
import com.velsato.mianshuitong.util.DateTimeUtil
import com.velsato.mianshuitong.util.auth.AuthManager
import com.velsato.mianshuitong.util.loadCircleProfileImageFromUrl

/**
 * The activity implements the listener interfaces declared on both reply dialogs and on
 * SwipeRefreshLayout, so the callbacks below are where those actions land.
 */
class ProductReplyActivity : BaseActivity<ActivityReplyBinding>(), MyReplyClickDialog.OnReplyDeleteButtonClickListener,
    OthersReplyClickDialog.OnReplyReportButtonClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set once in onCreated from the intent; the list and post requests both use it.
     */
    lateinit var productId: String
    lateinit var adapter: BaseDataBindingAdapter<ProductReply, RecyclerItemReplyBinding>

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)

        showTitleCloseButton()
        setTitleText(getString(R.string.reply_title))

        productId = intent.getStringExtra(EXTRA_PRODUCT_ID)

        binding.submit.setOnClickListener {
            writeReply(binding.editText.text.toString())
        }

        // Must be assigned before refreshReplies runs, because the fetch observer writes into this
        // adapter; it starts empty.
        adapter = object : BaseDataBindingAdapter<ProductReply, RecyclerItemReplyBinding>(
            R.layout.recycler_item_reply,
            mutableListOf()
        ) {
            // The binding parameter is nullable, so every write is null-safe; created_at is turned
            // into a relative-time label.
            override fun convert(binding: RecyclerItemReplyBinding?, item: ProductReply) {
                binding?.comment?.text = item.comment
                binding?.nickName?.text = item.current_user.name
                binding?.profileImage?.loadCircleProfileImageFromUrl(item.current_user.profile_image_url)
                binding?.time?.text = DateTimeUtil.productReplyDateStringToAgoString(item.created_at)
            }
        }.apply {

            setOnItemClickListener { adapter, _, position ->
                (adapter.getItem(position) as ProductReply).let {
                    // Compares the writer's id with the signed-in user's id: a match opens the
                    // own-reply (delete) dialog, and anything else opens the others'-reply
                    // (report) dialog.
                    if (it.current_user.id == AuthManager.currentUserId) {
                        val dialog = MyReplyClickDialog.newInstance(
                            replyId = it.product_comment_id,
                            writerId = it.current_user.id
                        )
                        dialog.show(supportFragmentManager, dialog.tag)
                    } else {
                        val dialog = OthersReplyClickDialog.newInstance(
                            replyId = it.product_comment_id,
                            writerId = it.current_user.id
                        )
                        dialog.show(supportFragmentManager, dialog.tag)
                    }
                }
            }
        }

        binding.recyclerView.adapter = adapter

        binding.swipeRefreshLayout.setOnRefreshListener(this)

        refreshReplies()
    }

    fun refreshReplies() {
        // Each call starts a new request and observes it with this activity as lifecycle owner, so
        // a result is delivered only while the activity's lifecycle allows it.
        ProductRepository.getProductReplies(productId).fromPublisher().observe(
            this@ProductReplyActivity,
            Observer { replies ->
                adapter.replaceData(replies)
                // Hides the indicator only if it is showing; loads started from onCreated or after
                // a post leave it alone.
                if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = false
            }
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reply
    }

    /**
     * When the post's result arrives, the keyboard is hidden, the input is cleared and the list is
     * reloaded to show the new reply.
     */
    private fun writeReply(comment: String) {
        ProductRepository.writeReply(
            productId,
            comment
        ).fromPublisher().observe(
            this@ProductReplyActivity,
            Observer {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(binding.editText.windowToken, 0)
                binding.editText.text.clear()
                refreshReplies()
            }
        )
    }

    /**
     * Opens a confirmation dialog first; the delete request runs only from its OK button.
     */
    override fun onDeleteButtonClicked(replyId: String) {
        val dialog = DefaultDialog.newInstance(
            okBtnVisibility = true,
            cancelBtnVisibility = true,
            cancelable = true,
            title = "是否删除评论?"
        )
        dialog.setOkBtnClickListener(View.OnClickListener {
            // Observed with the dialog as lifecycle owner, so the toast, reload and dismiss run
            // only while the dialog is alive; dismissing last keeps that owner valid until the
            // other steps are done.
            ProductRepository.deleteReply(
                replyId
            ).fromPublisher().observe(
                dialog,
                Observer {
                    Toast.makeText(this@ProductReplyActivity, "评论已删除", Toast.LENGTH_SHORT).show()
                    refreshReplies()
                    dialog.dismiss()

                }
            )
        })
        dialog.setCancelBtnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        dialog.show(supportFragmentManager, "ReplyDeleteConfirmDialog")
    }

    /**
     * Follows the same confirm-then-request flow as deletion, but adds explanatory content and
     * button texts, and is created with cancelable false.
     */
    override fun onReplyReportButtonClicked(replyId: String) {
        val dialog = DefaultDialog.newInstance(
            okBtnVisibility = true,
            cancelBtnVisibility = true,
            cancelable = false,
            title = "要举报他发的评论吗?",
            content = "您的举报信息为非公开,\n待审核后交平台处理",
            okBtnText = "确定",
            cancelBtnText = "取消"
        )
        dialog.setOkBtnClickListener(View.OnClickListener {
            ProductRepository.reportReply(replyId).fromPublisher().observe(
                dialog,
                Observer {
                    Toast.makeText(this@ProductReplyActivity, "评论已被举报", Toast.LENGTH_SHORT).show()
                    refreshReplies()
                    dialog.dismiss()

                }
            )
        })
        dialog.setCancelBtnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        dialog.show(supportFragmentManager, "ReplyReportConfirmDialog")
    }

    /**
     * A swipe reruns the normal fetch; refreshReplies clears the indicator once data arrives.
     */
    override fun onRefresh() {
        refreshReplies()
    }

    companion object {
        /**
         * Intent extra key under which the launcher passes the product id.
         */
        const val EXTRA_PRODUCT_ID = "EXTRA_PRODUCT_ID"
    }
}
