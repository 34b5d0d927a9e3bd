/*
 * Caches embedded tweet views by item id, tied to one Context. A call from a different or
 * collected Context first drops every cached view. A miss builds embed HTML and a view through the
 * factory.
 */
package app.article2

import android.widget.FrameLayout
import androidx.lifecycle.ViewModel

class TwitterWebViewViewModel(
        private val twitterWebViewManager: app.webview2.TwitterEmbedFactory): ViewModel() {

    private val webViews = util.LruCache<String, android.widget.FrameLayout>(10)

    /**
     * A weak reference, compared by identity against the Context passed on each call.
     */
    private var webViewsContext: java.lang.ref.WeakReference<android.content.Context>? = null

    fun getOrCreateTwitterWebView(
        activity: android.content.Context,
        itemId: String,
        content: String,
        isDarkMode: Boolean): FrameLayout? {

        if (webViewsContext?.get() !== activity) {
            disposeAll()
            webViewsContext = java.lang.ref.WeakReference(activity)
        }
        var webView = webViews.get(itemId)
        if (webView == null) {
            val html = app.article.html.ArticleHtmlBuilder.buildEmbedHtml(content, isDarkMode)
            webViews.put(itemId,twitterWebViewManager.createTwitterView(activity, html))
            // The view is read back from the cache after the put, so the nullable return reflects
            // what the cache holds.
            webView = webViews.get(itemId)
        }

        return webView
    }

    private fun disposeAll() {
        // The keys are copied before removal starts.
        val keys = webViews.keys.toSet()
        synchronized(webViews) {
            keys.forEach { key ->
                app.logging2.Logger2.forest.info("ArticleTwitterWebViewModel disposal custom webview: $key")
                webViews.remove(key)
            }
        }
    }

    override fun onCleared() {
        disposeAll()
        super.onCleared()
    }
}
