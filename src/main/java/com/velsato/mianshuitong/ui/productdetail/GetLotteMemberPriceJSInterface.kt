/*
 * Takes page HTML from JavaScript, keeps it in html and parses it once. It reads five hidden input
 * values: brand and regular unit prices, brand and regular member prices, and a coupon flag. It
 * logs whichever are present. Then it reports a single member price to the listener.
 */
package com.velsato.mianshuitong.ui.productdetail

import android.webkit.JavascriptInterface

import androidx.annotation.Keep

import com.velsato.mianshuitong.util.parse

import org.jsoup.Jsoup

import timber.log.Timber

@Keep
class GetLotteMemberPriceJSInterface(listener: OnMemberPriceListener): GetMemberPriceJSInterface(listener) {

    var html: String? = null

    @JavascriptInterface
    override fun showHTML(_html: String) {
        html = _html
        // Inside run, this is the received HTML string.
        html.run {
            val jsoup = Jsoup.parse(this)
            val brndSrpUntPrc = jsoup.selectFirst("#brndSrpUntPrc")?.attr("value")
            val brndSrpDescPrc = jsoup.selectFirst("#brndSrpDescPrc")?.attr("value")
            val srpUntPrc = jsoup.selectFirst("#srpUntPrc")?.attr("value")
            val srpDscntAmt = jsoup.selectFirst("#srpDscntAmt")?.attr("value")
            val cpnUsePsbPrdYn = jsoup.selectFirst("#cpnUsePsbPrdYn")?.attr("value")

            brndSrpUntPrc?.let { Timber.d("브랜드 원가 : $it") }
            brndSrpDescPrc?.let { Timber.d("브랜드 회원 할인가 : $it") }
            srpUntPrc?.let { Timber.d("원가 : $it") }
            srpDscntAmt?.let { Timber.d("회원 할인가 : $it") }
            cpnUsePsbPrdYn?.let { Timber.d("쿠폰 사용 가능 여부 : $it") }

            // The brand member price wins over the regular member price
            if (brndSrpDescPrc != null) {
                // The attribute text is converted with Float.parse and sent as the member price.
                // If neither member-price input exists, no callback happens.
                listener.onLoadedPrice(Float.parse(brndSrpDescPrc))
            } else if (srpDscntAmt != null) {
                listener.onLoadedPrice(Float.parse(srpDscntAmt))
            }
        }
    }
}
