/*
 * Takes page HTML from JavaScript and reads the price from a meta tag's content attribute. It logs
 * that price and notes whether an availability meta tag exists. It reports the price to the
 * listener. If the price meta tag is missing, nothing is reported.
 */
package com.velsato.mianshuitong.ui.productdetail

import android.webkit.JavascriptInterface

import androidx.annotation.Keep

import com.velsato.mianshuitong.util.parse

import org.jsoup.Jsoup

import timber.log.Timber

@Keep
class GetSsgMemberPriceJSInterface(listener: OnMemberPriceListener): GetMemberPriceJSInterface(listener) {

    var html: String? = null

    @JavascriptInterface
    override fun showHTML(_html: String) {
        html = _html
        val document = Jsoup.parse(html)
        // Only the first matching meta tag is used; first() returns null when none match.
        val ssgPrice = document.select("meta[property=recopick:price:amount]").first()?.attr("content")
        val ssgOutOfStock = document.select("meta[property=recopick:availability]").first()

        ssgPrice?.apply {
            Timber.d("회원 할인가 : $this")
        }
        ssgOutOfStock?.apply {
            Timber.d("재고없음")
        }

        ssgPrice?.let {
            listener.onLoadedPrice(Float.parse(it))
        }
    }
}
