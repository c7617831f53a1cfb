/*
 * A base for page bridges that receive HTML through showHTML and report a parsed price.
 */
package com.velsato.mianshuitong.ui.productdetail

import android.webkit.JavascriptInterface

abstract class GetMemberPriceJSInterface(val listener: OnMemberPriceListener) {
    @JavascriptInterface
    abstract fun showHTML(_html: String)
}
