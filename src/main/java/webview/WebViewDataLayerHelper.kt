/*
 * Writes an object into window.utag_data of a WebView and reads its net_platform back for logging.
 * injectDataLayer merges the defaults with the caller's values, turns them into JSON and runs an
 * assignment. fetchNetPlatform runs a property lookup and hands the result to logNetPlatform in a
 * callback.
 */
package webview

import android.util.Log
import android.webkit.WebView
import org.json.JSONObject

object WebViewDataLayerHelper {
    private val DEFAULT_VALUES: Map<String, Any> = mapOf(
        "net_platform" to "app",
    )

    fun injectDataLayer(view: WebView?, additionalValues: Map<String, Any> = mapOf()) {
        val webView = view ?: return
        // On a key clash the right-hand map wins, so callers can override net_platform.
        val map = DEFAULT_VALUES + additionalValues

        val jsonStr = JSONObject(map).toString()
        var js = ""
        js += "window.utag_data = $jsonStr;"

        webView.evaluateJavascript(js, null)
    }

    fun fetchNetPlatform(view: WebView?) {
        val webView = view ?: return
        webView.evaluateJavascript("window.utag_data && window.utag_data.net_platform") { result ->
            logNetPlatform(webView, result)
        }
    }

    private fun logNetPlatform(view: WebView, result: String?) {
        // The callback gets the value JSON-encoded, so a string arrives in quotes and an absent
        // value arrives as null. Both cases end as a null sanitized.
        val sanitized = result?.trim()?.trim('"')
            ?.takeIf { it.isNotEmpty() && it != "null" }
        Log.d("WebViewDataLayerHelper", "net_platform=$sanitized url=${view.url}")
    }
}
