/*
 * Supplies the rows of a third-level category list: each ProductCategoryThird becomes one
 * recycler_item_navigation_category row whose category text shows the item's name, and the adapter
 * sets no click handling of its own.
 */
package com.velsato.mianshuitong.ui.search.category

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.data.model.product.ProductCategoryThird

class CategoryNavigationCategoryListAdapter :
        BaseQuickAdapter<ProductCategoryThird, BaseViewHolder>
            (R.layout.recycler_item_navigation_category) {

    override fun convert(helper: BaseViewHolder, item: ProductCategoryThird) {
        helper.setText(R.id.category, item.name)
    }

}
