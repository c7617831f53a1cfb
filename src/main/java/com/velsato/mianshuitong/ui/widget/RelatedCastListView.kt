/*
 * Shows a list of Cast items and opens a detail screen for the tapped one. The layout is inflated
 * once when the view is built. setData then builds an adapter that binds each cast's main image
 * and title, sends a click to CastDetailActivity with the cast's code, and attaches the adapter to
 * relatedContents. Each call replaces the previous adapter with a new one.
 */
package com.velsato.mianshuitong.ui.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.base.BaseDataBindingAdapter
import com.velsato.mianshuitong.data.model.cast.Cast
import com.velsato.mianshuitong.databinding.RecyclerItemRelatedCastBinding
import com.velsato.mianshuitong.ui.castdeatil.CastDetailActivity
import com.velsato.mianshuitong.util.loadFitCenterImageFromUrl

class RelatedCastListView : LinearLayout {
    init {
        // Attaching to this view makes relatedContents one of its children, which is what lets
        // setData find it by id.
        LayoutInflater.from(context).inflate(R.layout.view_related_cast_list, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    fun setData(data: List<Cast>) {
        val adapter = object : BaseDataBindingAdapter<Cast, RecyclerItemRelatedCastBinding>(R.layout.recycler_item_related_cast) {
            override fun convert(binding: RecyclerItemRelatedCastBinding?, item: Cast) {
                binding?.ivImage?.loadFitCenterImageFromUrl(item.getCastMainImage())
                // Turns each literal backslash-n pair in the title into a real line break, so a
                // stored title Spring\nSale shows on two lines.
                binding?.tvTitle?.text = item.title.replace("\\n", "\n")
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val cast = adapter.getItem(position)
            val code = cast.code
            val intent = Intent(context, CastDetailActivity::class.java)
            intent.putExtra("EXTRA_CAST_CODE", code)
            context.startActivity(intent)
        }
        adapter.addData(data)
        findViewById<RecyclerView>(R.id.relatedContents).adapter = adapter
    }
}
