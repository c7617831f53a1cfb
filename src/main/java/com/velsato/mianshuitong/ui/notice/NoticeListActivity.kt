/*
 * Lists the notices in a RecyclerView and opens NoticeActivity for the one tapped. The adapter
 * starts with an empty list, and replaceData swaps in the whole list each time the repository
 * emits it. The click handler reads the row's Board back from the adapter and passes its id as the
 * extra that NoticeActivity requires.
 */
package com.velsato.mianshuitong.ui.notice

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.base.BaseDataBindingAdapter
import com.velsato.mianshuitong.data.model.board.Board
import com.velsato.mianshuitong.data.remote.repository.BoardRepository
import com.velsato.mianshuitong.databinding.ActivityNoticeListBinding
import com.velsato.mianshuitong.databinding.RecyclerItemNoticeBinding
import com.velsato.mianshuitong.ui.base.BaseActivity
import com.velsato.mianshuitong.util.DateTimeUtil

/**
 * Lists the notices (subject and date); a tap opens the notice.
 */
class NoticeListActivity : BaseActivity<ActivityNoticeListBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_notice_list

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        setTitleText("公告")

        // Each row shows the subject and the same date formatting that NoticeActivity uses. The
        // binding handed to convert may be null, hence the safe calls.
        val adapter = object : BaseDataBindingAdapter<Board, RecyclerItemNoticeBinding>(R.layout.recycler_item_notice, mutableListOf()) {
            override fun convert(binding: RecyclerItemNoticeBinding?, item: Board) {
                binding?.subject?.text = item.subject
                binding?.date?.text = DateTimeUtil.contentDateStringToDefaultDateString(item.created_at)
            }
        }.apply {
            setOnItemClickListener { adapter, _, position ->
                val notice = adapter.getItem(position) as Board
                startActivity(Intent(this@NoticeListActivity, NoticeActivity::class.java).putExtra(NoticeActivity.EXTRA_BOARD_ID, notice.id))
            }
        }
        binding.noticeRecyclerView.adapter = adapter

        fromPublisher(BoardRepository.getNoticeList()).observe(this, Observer {
            adapter.replaceData(it)
        })
    }
}
