/*
 * Serialises the page, article and user values into a JSON object and assigns it to
 * window.ndm.analytics in the web view, creating window.ndm first when the page lacks it.
 */
package com.news.metroreel.util

import android.webkit.WebView
import com.news.metroreel.frame.model.MEArticleScreenMetadata
import com.sylavel.api.auth.AuthAPI
import org.json.JSONObject
import java.util.Locale

/**
 * Hands an embed in an article's web view the page's analytics values: the embed calls
 * AndroidWebView.loadJS() and reads them from window.ndm.analytics.
 */
object WebViewJSHelper {

    fun runEmbedAnalyticsJS(
            webView: WebView,
            pageNamePrefix: String,
            route: String?,
            authAPI: AuthAPI,
            metadata: MEArticleScreenMetadata?
    ) {
        val analytics = JSONObject().apply {
            // Null parts are dropped before joining with "|": prefix "article", route "news" and
            // title "Storm Hits" give "article|news|storm hits"; with no route or metadata the
            // name is just the prefix.
            put("page.name", listOfNotNull(pageNamePrefix, route, metadata?.title?.lowercase(Locale.US)).joinToString("|"))
            put("page.route", route ?: "")
            put("article.id", metadata?.id ?: "")
            put("article.type", metadata?.paidStatus ?: "")
            put("article.contentType", metadata?.contentType ?: "")
            put("user.loggedIn", authAPI.isAuthenticated)
            put("user.subscriber", authAPI.isSubscriber)
        }
        webView.evaluateJavascript(
                "window.ndm = window.ndm ? window.ndm : {}; window.ndm.analytics = $analytics;", null)
    }
}
