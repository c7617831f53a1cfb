/*
 * Represents one row of the search result list for a multi-type adapter: either a section header
 * that carries only a title, or a brand or product row that carries a SearchResult, with the row
 * type reported through getItemType.
 */
package com.velsato.mianshuitong.ui.search.search

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.velsato.mianshuitong.data.model.product.SearchResult

class MultipleItem private constructor(val type:Int, var value: SearchResult?) : MultiItemEntity {
    var headerName:String? = null
    /**
     * Header rows always have type HEADER and a null value; only the factory methods below can
     * build either kind.
     */
    private constructor(headerName: String) : this(type=HEADER, value=null){
        this.headerName = headerName
    }

    override fun getItemType(): Int {
        return type
    }

    companion object {
        const val HEADER:Int = 0

        //brand
        const val BRAND:Int = 1

        //product
        const val PRODUCT:Int = 2

        fun createHeader(headerName: String): MultipleItem {
            return MultipleItem(headerName)
        }

        fun createItem(type : Int, value : SearchResult) : MultipleItem {
            return MultipleItem(type, value)
        }
    }
}
