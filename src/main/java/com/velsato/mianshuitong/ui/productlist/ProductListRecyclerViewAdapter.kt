/*
 * Fills one product row from a ProductBrief: it copies the brand, name and image into the bound
 * views, and shows the price in dollars beside a yuan estimate from ExchangeManager.
 */
package com.velsato.mianshuitong.ui.productlist

import android.widget.ImageView
import android.widget.TextView

import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.base.BaseDataBindingAdapter
import com.velsato.mianshuitong.data.model.product.ProductBrief
import com.velsato.mianshuitong.databinding.RecyclerItemProductBinding
import com.velsato.mianshuitong.util.ExchangeManager
import com.velsato.mianshuitong.util.loadFitCenterImageFromUrl

class ProductListRecyclerViewAdapter :
    BaseDataBindingAdapter<ProductBrief, RecyclerItemProductBinding>(R.layout.recycler_item_product) {

    /**
     * Each view is set through a safe call, so a null binding leaves the row untouched.
     */
    override fun convert(binding: RecyclerItemProductBinding?, item: ProductBrief) {
        binding?.productBrand?.let {
            it.text = item.brand_name
        }
        binding?.productName?.let {
            it.text = item.name
        }
        binding?.productPrice?.let {
            // For a supply_price of 10, the text reads "$ 10 约", then the converted amount, then
            // "元".
            it.text = "$ ${item.supply_price} 约${ExchangeManager.exchangeUSDtoCNY(item.supply_price)}元"
        }
        binding?.productImage?.let {
            it.loadFitCenterImageFromUrl(item.image_url)
        }
    }

}
