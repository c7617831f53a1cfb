/*
 * Keeps every navigation inside the same WebView. When the page whose URL exactly matches the
 * product's url finishes loading, it injects JavaScript. That script passes the document's inner
 * HTML, wrapped in a head tag, to window.HtmlViewer.showHTML. That name is where a member-price
 * bridge must be registered.
 */
package com.velsato.mianshuitong.ui.productdetail

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.velsato.mianshuitong.data.model.product.ProductDfs

import timber.log.Timber

class GetHtmlWebViewClient(val productDfs: ProductDfs?): WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        request.requestHeaders?.forEach { (k, v) ->
            Timber.d("Cookie -> $k : $v")
        }
        view.loadUrl(request.url.toString())
        // Returning true after loading the URL tells the WebView that the app has already handled
        // this navigation.
        return true
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        Timber.d(url)

        productDfs?.apply {
            // The match is an exact string comparison, so a final URL that differs in any way
            // skips extraction.
            if (url == productDfs.url) {
                view.loadUrl("javascript:window.HtmlViewer.showHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');")
            }
        }
    }
}
