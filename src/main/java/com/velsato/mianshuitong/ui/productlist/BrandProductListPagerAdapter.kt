/*
 * Feeds a pager one product-list page per second-level category of a brand, each a
 * ProductListFragment filtered by that category and brand, titled with the category name.
 */
package com.velsato.mianshuitong.ui.productlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.velsato.mianshuitong.data.model.product.ProductCategorySecond

class BrandProductListPagerAdapter(
    fm: FragmentManager,
    val secondCategories: List<ProductCategorySecond>,
    val brandId: String)
    : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // The empty first category id is not stored by newInstance.
        return ProductListFragment.newInstance(
            "",
            secondCategories[position].id,
            null,
            brandId
        )
    }

    override fun getCount(): Int = secondCategories.size
    override fun getPageTitle(position: Int): String = secondCategories[position].name

}
