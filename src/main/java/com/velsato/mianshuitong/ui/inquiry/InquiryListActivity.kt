/*
 * Lists the user's own inquiries as expandable rows. Each Inquiry from
 * BoardRepository.getInquiries becomes a Subject header with its content and date, holding one
 * Content child that pairs the question with its answer. An inquiry with no answer yet gets a
 * fixed placeholder message instead. The empty view is attached before data arrives, so it shows
 * until rows are added, and tapping a header expands or collapses its child.
 */
package com.velsato.mianshuitong.ui.inquiry

import android.os.Bundle
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.data.model.board.Inquiry
import com.velsato.mianshuitong.data.remote.repository.BoardRepository
import com.velsato.mianshuitong.databinding.ActivityInquiryListBinding
import com.velsato.mianshuitong.databinding.ViewEmptyListBinding
import com.velsato.mianshuitong.ui.base.BaseActivity

class InquiryListActivity : BaseActivity<ActivityInquiryListBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_inquiry_list
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        val itemList = mutableListOf<MultiItemEntity>()
        val adapter = ExpandableItemAdapter(itemList)
        // Inflated with no parent. setEmptyView places it, and the adapter shows it while it holds
        // no rows.
        val emptyBinding = ViewEmptyListBinding.inflate(layoutInflater)
        emptyBinding.text.text = "无详情"
        adapter.setEmptyView(emptyBinding.root)
        binding.inquiryRecyclerView.adapter = adapter
        setTitleText("我的反馈")
        fromPublisher<List<Inquiry>>(BoardRepository.getInquiries())
            .observe(this, Observer { list ->
                list.forEach { inquiry ->
                    val subject = Subject(inquiry.content, inquiry.inquiryDate)
                    // Null and empty answers are treated alike; both are replaced by the
                    // placeholder text.
                    if (inquiry.answeredContent.isNullOrEmpty()) {
                        subject.addSubItem(Content(inquiry.content, "아직 담당자가 답변을 작성하지 않았습니다."))
                    } else {
                        subject.addSubItem(Content(inquiry.content, inquiry.answeredContent))
                    }
                    // Rows are added one header at a time. Only the Subject goes in, and its child
                    // enters the list only when expand runs.
                    adapter.addData(subject)
                }
            })
    }

    /**
     * Header row holding the inquiry text and its date string, which is shown as given with no
     * formatting.
     */
    class Subject constructor(val title: String, val createdAt: String)
        : AbstractExpandableItem<Content>(), MultiItemEntity {
        override fun getItemType(): Int {
            return ExpandableItemAdapter.TYPE_SUBJECT
        }

        override fun getLevel(): Int {
            return 0
        }

    }

    /**
     * Child row showing the question again together with the answer or the placeholder.
     */
    class Content constructor(val question: String, val answer: String): MultiItemEntity {
        override fun getItemType(): Int {
            return ExpandableItemAdapter.TYPE_CONTENT
        }
    }

    class ExpandableItemAdapter(data: List<MultiItemEntity>)
        : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

        init {
            addItemType(TYPE_SUBJECT, R.layout.recycler_item_inquiry_subject)
            addItemType(TYPE_CONTENT, R.layout.recycler_item_inquiry_content)
        }

        override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
            when (item?.itemType) {
                TYPE_SUBJECT -> {
                    item as Subject
                    // The title gets a "Q. " prefix. setText returns the holder, which lets the
                    // date call chain onto it.
                    helper?.setText(R.id.title, "Q. " + item.title)
                        ?.setText(R.id.createDate, item.createdAt)
                    helper?.itemView?.setOnClickListener {
                        // Position is read when tapped because expanding other headers above this
                        // one shifts it. No arrow icon is changed here.
                        val pos = helper.adapterPosition
                        if (item.isExpanded) {
                            collapse(pos)
                        } else {
                            expand(pos)
                        }
                    }
                }
                TYPE_CONTENT -> {
                    item as Content
                    helper?.setText(R.id.question, item.question)
                    helper?.setText(R.id.answer, item.answer)
                }
                else -> {
                }
            }
        }

        companion object {
            const val TYPE_SUBJECT = 0
            const val TYPE_CONTENT = 1
        }
    }
}
