package webanalytics

import android.webkit.WebView
import org.json.JSONObject
import webview.WebViewDataLayerHelper

/**
 * Hands the signed-in reader's id token to an embed page as window.DNA_APP_ENV.idToken, next to
 * the app environment the page reads; with no token the page is told nothing.
 */
fun setAuthToken(view: WebView, idToken: String?) {
    if (idToken.isNullOrEmpty()) return
    view.evaluateJavascript(
        "window.DNA_APP_ENV = Object.assign(window.DNA_APP_ENV || {}, {idToken: ${JSONObject.quote(idToken)}});",
        null
    )
}

/**
 * Sets an embed page's analytics data layer (window.utag_data): the page name (the app's prefix
 * and the page title), the article's values and whether the reader is signed in.
 */
fun injectAnalytics(
    view: WebView,
    pagePrefix: String,
    pageTitle: String?,
    data: Map<String, Any>?,
    idToken: String?
) {
    val values = LinkedHashMap<String, Any>()
    values["page_name"] = if (pageTitle.isNullOrEmpty()) pagePrefix else "$pagePrefix:$pageTitle"
    data?.let { values.putAll(it) }
    values["user_login_status"] = if (idToken.isNullOrEmpty()) "logged out" else "logged in"
    WebViewDataLayerHelper.injectDataLayer(view, values)
}
