/*
 * Shows brand sections as header rows and brand rows, and records where each header was added so
 * callers can list the headers and find the adapter position of one.
 */
package com.velsato.mianshuitong.ui.search.brand

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velsato.mianshuitong.R

class BrandListAdapter: BaseSectionQuickAdapter<BrandSection, BaseViewHolder>(R.layout.recycler_item_brand_name,R.layout.recycler_item_brand_section, mutableListOf<BrandSection>()) {
    /**
     * Each header paired with its index in the data list at the moment addData was called.
     */
    private val mSectionPositions  = mutableListOf<Pair<BrandSection,Int>>()
    override fun convertHead(helper: BaseViewHolder?,
                             item: BrandSection?) {
        helper?.setText(R.id.section,item?.header)
    }

    override fun convert(helper: BaseViewHolder?,
                         item: BrandSection?) {
        helper?.setText(R.id.brandName,"${item?.t?.name_cn} ${item?.t?.name_en}")
    }

    override fun addData(data: BrandSection) {
        // mData.size read before super.addData is the index the new item will take.
        if(data.isHeader) mSectionPositions.add(Pair(data,mData.size))
        super.addData(data)
    }

    fun getHeaders(): List<BrandSection> {
        return mSectionPositions.map { it.first }
    }

    fun getHeaderPosition(brandSection: BrandSection):Int{
        // first throws NoSuchElementException if the header was never recorded; adding
        // headerLayoutCount turns a data index into an adapter position, e.g. data index 5 with
        // one header view gives 6.
        return mSectionPositions.first {
            it.first == brandSection
        }.second + headerLayoutCount
    }
}
