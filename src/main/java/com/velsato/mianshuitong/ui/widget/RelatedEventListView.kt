/*
 * Shows a list of Event items and opens EventDetailActivity for the tapped one. Construction
 * inflates the layout and lets the list change size. setData attaches a new
 * RelatedEventRecyclerAdapter, which draws each row, and passes the tapped event's code on.
 */
package com.velsato.mianshuitong.ui.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.data.model.event.Event
import com.velsato.mianshuitong.ui.eventdetail.EventDetailActivity

class RelatedEventListView : LinearLayout {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_related_event_list, this, true)
        // Set in init, so it is in place before setData attaches any adapter.
        findViewById<RecyclerView>(R.id.relatedContents).setHasFixedSize(false)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    fun setData(data: List<Event>) {
        val adapter = RelatedEventRecyclerAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val event = adapter.getItem(position)
            val code = event.code
            val intent = Intent(context, EventDetailActivity::class.java)
            // The code travels as a string-keyed extra, and the receiving screen has to read this
            // same literal key.
            intent.putExtra("EXTRA_EVENT_CODE", code)
            context.startActivity(intent)
        }
        adapter.addData(data)
        findViewById<RecyclerView>(R.id.relatedContents).adapter = adapter
    }
}
