/*
 * Holds one product listing's text, link, price and type-code fields, all as strings with three
 * nullable, and via @Parcelize can be passed in Android Intents or Bundles.
 */
package com.velsato.mianshuitong.data.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductDfs(
    val id: String,
    val description: String,
    val name_cn: String,
    val name_kr: String,
    val ref_no: String,
    val url: String,
    val supply_price: String,
    val max_saved_money: String?,
    val discounted_money: String?,
    val dutyfree_type_cd: String,
    val is_coupon_availability: String?
) : Parcelable {
    /**
     * Codes kept as zero-padded strings, so they match only text that includes the leading zero.
     */
    companion object {
        const val DFS_LOTTE: String = "01"
        const val DFS_SHILLA: String = "02"
        const val DFS_HDC: String = "03"
        const val DFS_SSG: String = "04"
    }
}
