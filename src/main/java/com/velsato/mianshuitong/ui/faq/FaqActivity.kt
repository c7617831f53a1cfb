/*
 * Shows the FAQ as an expandable list. Each Board fetched from BoardRepository.getFaqList becomes
 * a Subject header holding one Content child with its text. ExpandableItemAdapter binds the two
 * item types to their layouts, and tapping a header expands or collapses its child in place. The
 * list starts empty, and rows appear only when the observed result arrives.
 */
package com.velsato.mianshuitong.ui.faq

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.data.model.board.Board
import com.velsato.mianshuitong.data.remote.repository.BoardRepository
import com.velsato.mianshuitong.databinding.ActivityFaqBinding
import com.velsato.mianshuitong.ui.base.BaseActivity

class FaqActivity : BaseActivity<ActivityFaqBinding>() {
    /**
     * Top-level header row. As an expandable item it owns the Content children that expand inserts
     * below it, and level 0 marks it as the outermost level.
     */
    class Subject constructor(val title: String) : AbstractExpandableItem<Content>(), MultiItemEntity {
        override fun getItemType(): Int {
            return ExpandableItemAdapter.TYPE_SUBJECT
        }

        override fun getLevel(): Int {
            return 0
        }
    }

    /**
     * Child row with the answer text. It is not expandable, so it appears in the list only while
     * its Subject is expanded.
     */
    class Content constructor(val content: String): MultiItemEntity {
        override fun getItemType(): Int {
            return ExpandableItemAdapter.TYPE_CONTENT
        }
    }

    class ExpandableItemAdapter(data: List<MultiItemEntity>)
        : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

        init {
            addItemType(TYPE_SUBJECT, R.layout.recycler_item_faq_subject)
            addItemType(TYPE_CONTENT, R.layout.recycler_item_faq_content)
        }

        /**
         * Dispatches on itemType. The casts below rely on each type constant being returned only
         * by its matching class.
         */
        override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
            when (item?.itemType) {
                TYPE_SUBJECT -> {
                    item as Subject
                    helper?.setText(R.id.title, item.title)
                    helper?.itemView?.setOnClickListener {
                        // Position is read at click time, not at bind time, because expanding or
                        // collapsing rows above this header shifts it.
                        val pos = helper.adapterPosition

                        // The icon shows the state after the toggle: collapsing sets the up arrow
                        // and expanding sets the down arrow.
                        if (item.isExpanded) {
                            collapse(pos)
                            helper.getView<TextView>(R.id.title)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_top, 0)
                        } else {
                            expand(pos)
                            helper.getView<TextView>(R.id.title)?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_bottom, 0)
                        }
                    }
                }
                TYPE_CONTENT -> {
                    item as Content
                    helper?.setText(R.id.content, item.content)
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

    override fun getLayoutId(): Int {
        return R.layout.activity_faq
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        setTitleText(getString(R.string.faq_title))
        //获取常见问答
        val faqList = mutableListOf<MultiItemEntity>()
        val adapter = ExpandableItemAdapter(faqList)
        binding.faqRecyclerView.adapter = adapter
        // The observer runs on this activity's lifecycle and turns each fetched Board into one
        // header with one child.
        fromPublisher<List<Board>>(BoardRepository.getFaqList()).observe(this, Observer {
            val faqList = mutableListOf<MultiItemEntity>()
            for (item in it) {
                val subject = Subject(item.subject)
                // Each board gets exactly one child. A null content becomes an empty string, so
                // the child row still exists.
                subject.addSubItem(Content(item.content?:""))
                faqList.add(subject)
            }
            // Only the headers are added. Their children enter the visible list when expand runs
            // on a tap.
            adapter.addData(faqList)
        })
    }
}
