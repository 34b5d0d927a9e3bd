/*
 * Caches article WebView containers by id in a single cache that both getters share. A miss builds
 * the view through the manager, and clearing the ViewModel removes and logs every entry.
 */
package app.article2

import androidx.lifecycle.ViewModel

class ArticleWebViewViewModel(
        private val articleCustomWebViewManager: app.webview2.ArticleWebViewManager) : ViewModel() {
    /**
     * The cache is created with a capacity of 10. HTML views and plain views share these keys, so
     * an id used by one getter returns the other getter's view.
     */
    private val webViews      = app.cache.LruCache<String, android.widget.FrameLayout>(10)

    fun getOrCreateHtmlWebView(
        id: String,
        activity: android.content.Context,
        htmlContent: String,
        baseUrl: String?,
        javaScriptEnabled: Boolean,
        loadImages: Boolean        = true,
        isDarkMode: Boolean        = false,
        scrollEnabled: Boolean,
        onPageStarted: kotlin.Function1<kotlin.String?, kotlin.Unit>? = null,
        onPageFinished: kotlin.Function1<kotlin.String?, kotlin.Unit>? = null
        ): android.widget.FrameLayout {

        // On a cache hit the stored view is returned unchanged, and every other argument,
        // including htmlContent and the callbacks, is ignored.
        var webView = webViews.get(id)

        if (webView == null) {
            webView = articleCustomWebViewManager.createView(
                    activity, htmlContent,
                    baseUrl, javaScriptEnabled,
                    loadImages, isDarkMode,
                    scrollEnabled,
                    onPageStarted = onPageStarted, onPageFinished = onPageFinished)
            webViews.put(id, webView)
        }

        return webView
    }

    fun getOrCreateBaseUrlWebView(id: String, activity: android.content.Context, baseUrl: String)
            : android.widget.FrameLayout
    {
        var plainWebView = webViews.get(id)

        if (plainWebView == null) {
            plainWebView = articleCustomWebViewManager.createPlainView(activity, baseUrl)
            webViews.put(id, plainWebView)
        }

        return plainWebView
    }

    private fun disposeAll() {
        // The keys are copied first so that removing entries does not change the collection being
        // iterated.
        val keys = webViews.keys.toSet()
        synchronized(webViews) {
            keys.forEach { key ->
                app.logging2.Logger2.forest.info("ArticleCustomWebViewModel disposal custom webview: $key")
                webViews.remove(key)
            }
        }
    }

    override fun onCleared() {
        disposeAll()
        super.onCleared()
    }
}
