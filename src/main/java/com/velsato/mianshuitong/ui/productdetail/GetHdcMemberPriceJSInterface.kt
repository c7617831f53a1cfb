/*
 * Takes page HTML passed in from JavaScript and keeps it in html. It reads the value attribute of
 * the element with id prdPriceDollar, then logs the value and reports it to the listener as a
 * float. If that element is absent, nothing is reported.
 */
package com.velsato.mianshuitong.ui.productdetail

import android.webkit.JavascriptInterface

import androidx.annotation.Keep

import com.velsato.mianshuitong.util.parse

import org.jsoup.Jsoup

import timber.log.Timber

@Keep
class GetHdcMemberPriceJSInterface(listener: OnMemberPriceListener) : GetMemberPriceJSInterface(listener) {

    var html: String? = null

    @JavascriptInterface
    override fun showHTML(_html: String) {
        html = _html
        Jsoup.parse(html).select("#ordPromPrdForm")

        val price = Jsoup.parse(html).selectFirst("#prdPriceDollar")?.attr("value")

        price?.let {
            Timber.d("회원 할인가 : $it")
        }

        price?.apply {
            val memberPrice = Float.parse(this)
            listener.onLoadedPrice(memberPrice)
        }
    }
}
