/*
 * Takes page HTML from JavaScript and keeps it in html. It reads the value attribute of the
 * element with id prdPriceDollar, logs it and reports it to the listener as a float. If the
 * element is missing, nothing is reported.
 */
package com.velsato.mianshuitong.ui.productdetail

import android.webkit.JavascriptInterface

import androidx.annotation.Keep

import com.velsato.mianshuitong.util.parse

import org.jsoup.Jsoup

import timber.log.Timber

@Keep
class GetShillaMemberPriceJSInterface(listener: OnMemberPriceListener): GetMemberPriceJSInterface(listener) {
    var html: String? = null

    @JavascriptInterface
    override fun showHTML(_html: String) {
        html = _html

        val price = Jsoup.parse(html).selectFirst("#prdPriceDollar")?.attr("value")

        price?.let {
            Timber.d("회원 할인가 : $it")
        }

        price?.let {
            listener.onLoadedPrice(Float.parse(it))
        }
    }
}
