/*
 * Shows a list of RelatedProduct items, each with image, name and brand, and opens
 * ProductDetailActivity for the tapped one. The layout is inflated once at construction. setData
 * then builds an anonymous adapter for the rows, hooks its click to pass the product's id, loads
 * the given list and attaches the adapter to relatedContents. Each call drops the previous adapter
 * rather than adding to it.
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
import com.velsato.mianshuitong.data.model.product.RelatedProduct
import com.velsato.mianshuitong.databinding.RecyclerItemRelatedProductBinding
import com.velsato.mianshuitong.ui.productdetail.ProductDetailActivity
import com.velsato.mianshuitong.util.loadFitCenterImageFromUrl

class RelatedProductListView : LinearLayout {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_related_product_list, this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    fun setData(data: List<RelatedProduct>) {
        val adapter = object : BaseDataBindingAdapter<RelatedProduct, RecyclerItemRelatedProductBinding>(R.layout.recycler_item_related_product) {
            override fun convert(binding: RecyclerItemRelatedProductBinding?, item: RelatedProduct) {
                // Fit-center keeps the whole product picture visible, unlike the centre-crop used
                // for event rows.
                binding?.productImage?.loadFitCenterImageFromUrl(item.image_url)
                binding?.productName?.text = item.name
                binding?.brand?.text = item.brand_name
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val product = adapter.getItem(position)
            val productId = product.product_id
            val intent = Intent(context, ProductDetailActivity::class.java)
            // The id goes under a plain string key, so the detail screen must read it with this
            // exact literal.
            intent.putExtra("EXTRA_PRODUCT_ID", productId)
            context.startActivity(intent)
        }
        adapter.addData(data)
        findViewById<RecyclerView>(R.id.relatedContents).adapter = adapter
    }
}
