/*
 * Lists the replies for one cast and lets the user post, delete or report them. The cast is named
 * by the code passed in the launching intent. Each successful change goes back through
 * refreshReplies, which reloads the list from CastRepository into the adapter and stops the
 * pull-to-refresh spinner. Tapping a row opens a dialog chosen by whether the reply belongs to the
 * signed-in user. The activity implements those dialogs' listener interfaces, and each handler
 * confirms with a DefaultDialog before calling the repository.
 */
package com.velsato.mianshuitong.ui.reply

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.base.BaseDataBindingAdapter
import com.velsato.mianshuitong.data.model.cast.CastReply
import com.velsato.mianshuitong.data.remote.Status
import com.velsato.mianshuitong.data.remote.repository.CastRepository
import com.velsato.mianshuitong.databinding.ActivityReplyBinding
import com.velsato.mianshuitong.databinding.RecyclerItemReplyBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.ui.dialog.DefaultDialog
import com.velsato.mianshuitong.ui.dialog.MyReplyClickDialog
import com.velsato.mianshuitong.ui.dialog.OthersReplyClickDialog
import com.velsato.mianshuitong.util.DateTimeUtil
import com.velsato.mianshuitong.util.auth.AuthManager
import com.velsato.mianshuitong.util.loadCircleProfileImageFromUrl

class CastReplyActivity: BaseActivity<ActivityReplyBinding>(), SwipeRefreshLayout.OnRefreshListener, MyReplyClickDialog.OnReplyDeleteButtonClickListener, OthersReplyClickDialog.OnReplyReportButtonClickListener {
    override fun getLayoutId() = R.layout.activity_reply
    /**
     * Set from the intent extra in onCreated, and used by every repository call below, so reading
     * it earlier throws.
     */
    lateinit var castCode: String
    /**
     * Assigned in onCreated before the first refreshReplies call, which reaches it through safe
     * calls.
     */
    var adapter: BaseDataBindingAdapter<CastReply, RecyclerItemReplyBinding>? = null

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        showTitleCloseButton()
        setTitleText(getString(R.string.reply_title))
        castCode = intent.getStringExtra(EXTRA_CAST_CODE)

        binding.submit.setOnClickListener {
            // The editor text is sent as-is, even when empty. Only a true result hides the
            // keyboard, clears the input and reloads; on false the typed text stays in place.
            fromPublisher(CastRepository.writeReply(castCode, binding.editText.text.toString()))
                .observe(this@CastReplyActivity, Observer { isSucceeded ->
                    if(isSucceeded){
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(binding.editText.windowToken, 0)
                        binding.editText.text.clear()
                        refreshReplies()
                    }
                })
        }

        adapter = object: BaseDataBindingAdapter<CastReply, RecyclerItemReplyBinding>(R.layout.recycler_item_reply, mutableListOf()) {
            override fun convert(helper: RecyclerItemReplyBinding?, item: CastReply) {
                helper?.comment?.text = item.reply_body
                // The `!!` throws if created_date is null, and `toLong` throws if the stored value
                // is not a plain integer, so one bad reply stops binding.
                helper?.time?.text = DateTimeUtil.castReplyDateStringToAgoString(item.created_date!!.toLong())
                helper?.nickName?.text = item.username
                helper?.profileImage?.loadCircleProfileImageFromUrl(item.user_profile_url)
            }
        }.apply {
            setOnItemClickListener { adapter, _, position ->
                val reply: CastReply = adapter.getItem(position) as CastReply
                // Comparing the reply's user id with the signed-in user picks the dialog: delete
                // for your own replies, report for everyone else's.
                if(reply.user_id == AuthManager.currentUserId) {
                    val myReplyClickDialog = MyReplyClickDialog.newInstance(reply.code, reply.user_id)
                    myReplyClickDialog.show(supportFragmentManager, myReplyClickDialog.tag)
                }
                else {
                    val othersReplyClickDialog = OthersReplyClickDialog.newInstance(reply.code, reply.user_id)
                    othersReplyClickDialog.show(supportFragmentManager, othersReplyClickDialog.tag)
                }
            }
        }

        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener(this)

        refreshReplies()
    }

    fun refreshReplies(){
        // Only a SUCCESS result with non-null data replaces the rows. Loading or error states
        // leave the current list untouched.
        CastRepository.getCastReply(castCode).observe(this, Observer { castReplies ->
            if(castReplies.status == Status.SUCCESS && castReplies.data != null){
                adapter?.replaceData(castReplies.data)
            }
            // Stops the pull-to-refresh spinner once the fetch has answered, failed or not.
            if (binding.swipeRefreshLayout.isRefreshing) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        })
    }

    override fun onRefresh() {
        refreshReplies()
    }

    override fun onDeleteButtonClicked(replyCode: String) {
        val dialog = DefaultDialog.newInstance(true,
                                               cancelBtnVisibility = true,
                                               content = "是否删除评论?",
                                               cancelable = true)

        dialog.setOkBtnClickListener(View.OnClickListener {
            // The dialog is the lifecycle owner, so this callback stops once the dialog is
            // destroyed. Any emitted value shows the toast, reloads the list and closes the
            // dialog.
            fromPublisher(CastRepository.deleteReply(castCode, replyCode)).observe(dialog, Observer {
                Toast.makeText(this, "삭제되었습니다.", Toast.LENGTH_SHORT).show()
                refreshReplies()
                dialog.dismiss()
            })
        })

        dialog.setCancelBtnClickListener(View.OnClickListener {
            dialog.dismiss()
        })

        dialog.show(supportFragmentManager, "ReplyDeleteConfirmDialog")
    }

    override fun onReplyReportButtonClicked(replyCode: String) {
        // Unlike the delete confirmation, this one passes explicit button texts and a title, and
        // sets cancelable to false.
        val dialog = DefaultDialog.newInstance(true,
            okBtnText = "确定",
            cancelBtnVisibility = true,
            cancelBtnText = "取消",
            title = "要举报他发的评论吗?",
            content = "您的举报信息为非公开,\n待审核后交平台处理",
            cancelable = false)

        dialog.setOkBtnClickListener(View.OnClickListener {
            // Follows the same path as delete: the dialog owns the observer, and any emitted value
            // toasts, refreshes and dismisses.
            fromPublisher(CastRepository.reportReply(castCode, replyCode)).observe(dialog, Observer {
                Toast.makeText(this, "신고되었습니다.", Toast.LENGTH_SHORT).show()
                refreshReplies()
                dialog.dismiss()
            })
        })

        dialog.setCancelBtnClickListener(View.OnClickListener {
            dialog.dismiss()
        })

        dialog.show(supportFragmentManager, "ReplyReportConfirmDialog")
    }

    companion object {
        /**
         * Key under which callers put the cast code; onCreated reads it back with getStringExtra.
         */
        const val EXTRA_CAST_CODE = "EXTRA_CAST_CODE"
    }
}
