package com.velsato.mianshuitong.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.velsato.mianshuitong.ui.castdeatil.CastDetailActivity
import com.velsato.mianshuitong.ui.eventdetail.EventDetailActivity
import com.velsato.mianshuitong.ui.logindfs.DfsLoginListActivity
import com.velsato.mianshuitong.ui.main.MainActivity
import com.velsato.mianshuitong.ui.productdetail.ProductDetailActivity
import com.velsato.mianshuitong.ui.reply.CastReplyActivity
import com.velsato.mianshuitong.ui.search.SearchActivity

object AppNavigator {

    private const val SCHEME = "mianshuitong"

    fun bannerLinkToAppLink(linkType: String, queryString: String): Uri {
        return Uri.parse("$SCHEME://$linkType$queryString")
    }

    fun startMainActivity(activity: Activity) {
        activity.startActivity(createIntent(activity, MainActivity::class.java))
    }
    
    fun startMainActivity(activity: Activity, tab: String) {
        activity.startActivity(createIntent(activity, MainActivity::class.java).putExtra(MainActivity.EXTRA_SELECTED_TAB, tab))
    }


    /**
     * Only the host is checked, not the scheme; closeThisActivity finishes the caller after
     * whichever branch ran, even when that handler started nothing.
     */
    fun translateAppLink(activity: Activity, uri: Uri?, closeThisActivity: Boolean = false) {
        // Opaque URIs have no host or query to read, and Uri.getQueryParameter throws on them, so
        // they go straight to the main screen.
        if (uri == null || !uri.isHierarchical) {
            startMainActivity(activity)
        } else {
            when (uri.host) {
                null -> startMainActivity(activity)
                "cast" -> startCastDeepLink(activity, uri)
                "product" -> startProductDeepLink(activity, uri)
                "event" -> startEventDeepLink(activity, uri)
                "url" -> startBrowser(activity, uri)
                "more" -> startMoreDeepLink(activity, uri)
                else -> startMainActivity(activity)
            }
        }

        if (closeThisActivity) {
            activity.finish()
        }
    }

    fun startBrowser(activity: Activity, uri: Uri) {
        // mianshuitong://url?url=xxx; without a url nothing opens.
        uri.getQueryParameter("url")?.let { url ->
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    /**
     * An empty path opens event detail by code, a path starting with /dfs opens the main screen's
     * event tab, and any other path starts nothing.
     */
    fun startEventDeepLink(activity: Activity, uri: Uri) {
        val path = uri.path

        if (path.isNullOrEmpty()) {
            // mianshuitong://event?code=xxx
            val eventCode = uri.getQueryParameter("code")

            if (!eventCode.isNullOrEmpty()) {
                val intent = createIntent(activity, EventDetailActivity::class.java)
                intent.putExtra("EXTRA_EVENT_CODE", eventCode)
                activity.startActivity(intent)
            }
        } else {
            when {
                // Here code is passed even when absent, so MainActivity may receive a null
                // EXTRA_SELECTED_EVENT_DFS.
                path.startsWith("/dfs") -> {
                    // mianshuitong://event/dfs?code=xxx
                    activity.startActivity(createIntent(activity, MainActivity::class.java)
                        .putExtra(MainActivity.EXTRA_SELECTED_TAB, MainActivity.TAB_EVENT)
                        .putExtra(MainActivity.EXTRA_SELECTED_EVENT_DFS, uri.getQueryParameter("code")))
                }

            }
        }
    }

    fun buildHomeEventTabDeepLink(dfsCode: String) = Uri.Builder().scheme(SCHEME).authority("event")
        .appendPath("dfs").appendQueryParameter("code", dfsCode).build()

    /**
     * An empty path opens cast detail by code, /category opens the cast tab with that category,
     * /comment opens the reply screen, and other paths start nothing.
     */
    fun startCastDeepLink(activity: Activity, uri: Uri) {
        val path = uri.path

        if (path.isNullOrEmpty()) {
            // mianshuitong://cast?code=xxx
            val castCode = uri.getQueryParameter("code")

            if (!castCode.isNullOrEmpty()) {
                val intent = createIntent(activity, CastDetailActivity::class.java)
                intent.putExtra("EXTRA_CAST_CODE", castCode)
                activity.startActivity(intent)
            }
        } else {

            when {
                path.startsWith("/category") -> {
                    // mianshuitong://cast/category?code=xxx
                    activity.startActivity(createIntent(activity, MainActivity::class.java)
                        .putExtra(MainActivity.EXTRA_SELECTED_TAB, MainActivity.TAB_CAST)
                        .putExtra(MainActivity.EXTRA_SELECTED_CAST_CATEGORY, uri.getQueryParameter("code")))
                }
                // This branch reads castCode, not code, and starts CastReplyActivity even when
                // castCode is missing.
                path.startsWith("/comment") -> {
                    // mianshuitong://cast/comment?castCode=xxx
                    val castCode = uri.getQueryParameter("castCode")

                    val intent = createIntent(activity, CastReplyActivity::class.java)
                    intent.putExtra("EXTRA_CAST_CODE", castCode)
                    activity.startActivity(intent)
                }
            }
        }
    }

    fun startProductDeepLink(activity: Activity, uri: Uri) {
        val path: String = uri.path

        // Both an empty path and a bare / count as the product root, and id is passed even when
        // absent.
        if (path.isEmpty() || path == "/") {
            // mianshuitong://product?id=xxx
            val productId = uri.getQueryParameter("id")

            val intent = createIntent(activity, ProductDetailActivity::class.java)
            intent.putExtra("EXTRA_PRODUCT_ID", productId)
            activity.startActivity(intent)
        } else {
            when {
                path.startsWith("/search") -> {
                    activity.startActivity(createIntent(activity, SearchActivity::class.java));
                }
            }
        }
    }

    /**
     * Only paths starting with /dfsLogin open anything, and the query is not read.
     */
    fun startMoreDeepLink(activity: Activity, uri: Uri) {
        val path: String = uri.path

        when {
            path.startsWith("/dfsLogin") ->
                activity.startActivity(createIntent(activity, DfsLoginListActivity::class.java))
        }
    }

    /**
     * Every screen these handlers open carries isStartedFromDeepLink, plain startMainActivity
     * calls included; the browser intent in startBrowser is not built here and has no flag.
     */
    fun createIntent(activity: Activity, cls: Class<*>) =
        Intent(activity, cls).apply { putExtra("isStartedFromDeepLink", true) }
}
