/*
 * Maps string codes to drawable resource ids and to fixed display names. Codes it does not know
 * fall back to a generic icon or to an empty string.
 */
package com.velsato.mianshuitong.util

import com.velsato.mianshuitong.R
import com.velsato.mianshuitong.data.model.product.ProductDfs

object ResourceMapper {
    /**
     * Matching is by exact string, so "05" gets the fallback icon, not the one for "5".
     */
    fun getSecondCategoryIconResId(categoryId: String): Int {
        return when (categoryId) {
            "5" -> R.drawable.ic_navigation_skincare
            "6" -> R.drawable.ic_navigation_suncare
            "7" -> R.drawable.ic_navigation_cleanser
            "8" -> R.drawable.ic_navigation_man
            "9" -> R.drawable.ic_navigation_baby
            "10" -> R.drawable.ic_navigation_care_device
            "11" -> R.drawable.ic_navigation_face
            "12" -> R.drawable.ic_navigation_eyes
            "13" -> R.drawable.ic_navigation_lip
            "14" -> R.drawable.ic_navigation_makeup_set
            "15" -> R.drawable.ic_navigation_nail
            "16" -> R.drawable.ic_navigation_makeup_tool
            else -> R.drawable.ic_navigation_etc
        }
    }
    /**
     * Codes are compared against the ProductDfs constants. An unmatched code returns "" rather
     * than null.
     */
    fun getDfsNameByDfsTypeCode(typeCode: String): String {
        return when (typeCode) {
            ProductDfs.DFS_LOTTE -> "乐天免税店"
            ProductDfs.DFS_SHILLA -> "新罗免税店"
            ProductDfs.DFS_HDC -> "新罗HDC免税店"
            ProductDfs.DFS_SSG -> "新世界免税店"
            else -> ""
        }
    }

    /**
     * Only "01", "02" and "04" have names; "03" and any other code return an empty string.
     */
    fun getInquiryTypeNameByTypeCode(typeCode: String): String {
        return when (typeCode) {
            "01" -> "咨询商品"
            "02" -> "咨询服务"
            "04" -> "其他咨询"
            else -> ""
        }
    }

}
