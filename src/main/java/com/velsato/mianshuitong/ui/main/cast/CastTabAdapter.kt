/*
 * Gives a view pager one CastListFragment page per category and uses the category's name as the
 * tab title.
 */
package com.velsato.mianshuitong.ui.main.cast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.velsato.mianshuitong.data.model.cast.CastCategory

class CastTabAdapter(
    fm: FragmentManager,
    private val castCategoryList: List<CastCategory>
) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int = castCategoryList.size

    /**
     * FragmentPagerAdapter calls this only for pages its FragmentManager does not already hold, so
     * a page's fragment is not rebuilt each time it is shown.
     */
    override fun getItem(position: Int): Fragment =
        CastListFragment.newInstance(castCategoryList[position])

    override fun getPageTitle(position: Int): CharSequence? =
        castCategoryList[position].name

}
