/*
 * A callback that receives the member price parsed from a product page.
 */
package com.velsato.mianshuitong.ui.productdetail

interface OnMemberPriceListener {
    fun onLoadedPrice(memberPrice: Float)
}
