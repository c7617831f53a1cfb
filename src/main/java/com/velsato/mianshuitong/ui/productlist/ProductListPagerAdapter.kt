/*
 * Shows one product-list page for each third-level category, built as a ProductListFragment from
 * the fixed first and second category ids plus that page's third category id. getItem, getCount
 * and getPageTitle all index the same thirdCategories list, so each page's title matches its
 * content.
 */
package com.velsato.mianshuitong.ui.productlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.velsato.mianshuitong.data.model.product.ProductCategoryThird

class ProductListPagerAdapter(
    fm: FragmentManager,
    val firstCategoryId: String,
    val secondCategoryId: String,
    val thirdCategories: List<ProductCategoryThird>
) :
    FragmentPagerAdapter(fm) {

    /**
     * The pager asks only for positions below getCount, so the list lookup stays in range.
     */
    override fun getItem(position: Int): Fragment {
        val thirdCategoryId = thirdCategories[position].id
        return ProductListFragment.newInstance(
            firstCategoryId,
            secondCategoryId,
            thirdCategoryId
        )
    }

    override fun getCount() = thirdCategories.size

    override fun getPageTitle(position: Int): String {
        return thirdCategories[position].name
    }

}
