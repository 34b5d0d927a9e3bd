/*
 * Caches one YouTube embed layout per item id for the life of the ViewModel. It builds the layout
 * on the first request and empties the cache in onCleared.
 */
package app.flags

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import app.logging2.Logger2
import embed.EmbedHtmlBuilder
import embed.EmbedWebViewFactory
import embed.WebViewCache

class YouTubeWebViewModel : ViewModel() {
    private val webViews = WebViewCache<FrameLayout>(10)

    private fun disposeAll() {
        val urlsSnapshot = webViews.keys.toSet()
        synchronized(webViews) {
            for (src in urlsSnapshot) {
                Logger2.debug("YouTubeWebViewModel disposal customwebview: $src")

                webViews.remove(src)
            }
        }
    }

    fun getOrCreateWebView(
        context: Context,
        itemId: String,
        content: String,
        isAutoplay: Boolean
    ): FrameLayout? {
        var webLayout = webViews.get(itemId)
        if (webLayout == null) {
            var htmlData = EmbedHtmlBuilder.buildYouTubeHtml(content, isAutoplay)

                // isAutoplay reaches both the HTML builder and the factory; once a layout is
                // cached, later calls for the same itemId keep the first autoplay setting.
                webViews.put(itemId, EmbedWebViewFactory.createYouTubeWebView(context, htmlData, isAutoplay))
            webLayout = webViews.get(itemId)
        }
        return webLayout
    }

    override fun onCleared() {
        disposeAll()
        super.onCleared()
    }
}
