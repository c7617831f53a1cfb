/*
 * Binds search result rows to views by row type. The init block maps each MultipleItem type
 * constant to a layout, and convert fills that layout from the item by casting the stored
 * SearchResult to the brand or product subtype that matches the type.
 */
package com.velsato.mianshuitong.ui.search.search

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.data.model.product.SearchResultBrand
import com.velsato.mianshuitong.data.model.product.SearchResultProduct
import com.velsato.mianshuitong.util.ExchangeManager
import com.velsato.mianshuitong.util.loadFitCenterImageFromUrl

class SearchResultAdapter : BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder>(ArrayList()) {


    init {
        addItemType(MultipleItem.HEADER, R.layout.recycler_item_brand_section);
        addItemType(MultipleItem.BRAND, R.layout.recycler_item_brand_name);
        addItemType(MultipleItem.PRODUCT, R.layout.recycler_item_product);
    }

    override fun convert(helper: BaseViewHolder?, item: MultipleItem?) {
        when (item?.itemType) {
            MultipleItem.BRAND -> {
                // This cast works only if BRAND items were built with a SearchResultBrand.
                // createItem accepts any SearchResult, so a mismatched type and value pair fails
                // here at bind time.
                val brand = item?.value as SearchResultBrand
                helper?.setText(R.id.brandName, "${brand.name_cn} ${brand.name_en}")
            }

            MultipleItem.PRODUCT -> {
                val product = item?.value as SearchResultProduct
                helper?.setText(R.id.productName, product.product_name_cn)
                helper?.getView<ImageView>(R.id.productImage)?.loadFitCenterImageFromUrl(product.product_represent_image_url)
                helper?.setText(R.id.productBrand, "${product.brand_name_cn} ${product.brand_name_en}")
                // Shows the supply price in dollars, then the yuan amount that ExchangeManager
                // converts it to.
                helper?.setText(R.id.productPrice, "$${product.supply_price} 约${ExchangeManager.exchangeUSDtoCNY(product.supply_price)}元")
            }

            MultipleItem.HEADER -> {
                // For header rows headerName is the title given to createHeader, and value is
                // null.
                helper?.setText(R.id.section, item?.headerName)
            }

        }
    }

}
