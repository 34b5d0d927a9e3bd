/*
 * Caches one Twitter embed layout per item id for the life of the ViewModel. It builds the HTML
 * and layout on the first request for an id and empties the cache in onCleared.
 */
package app.flags

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import app.logging2.Logger2
import embed.EmbedHtmlBuilder
import embed.EmbedWebViewFactory
import embed.WebViewCache

class TwitterWebViewModel : ViewModel() {
    private val webViews = WebViewCache<FrameLayout>(10)

    private fun disposeAll() {
        val urlsSnapshot = webViews.keys.toSet()
        synchronized(webViews) {
            for (src in urlsSnapshot) {
                Logger2.debug("TwitterWebViewModel disposal customwebview: $src")

                webViews.remove(src)
            }
        }
    }

    fun getOrCreateWebView(
        context: Context,
        itemId: String,
        content: String,
        isFullEmbed: Boolean
    ): FrameLayout? {
        // Hits are keyed by itemId only, so content and isFullEmbed are ignored once a layout
        // exists for that id.
        var webLayout = webViews.get(itemId)
        if (webLayout == null) {
            var htmlData = EmbedHtmlBuilder.buildTwitterHtml(content, isFullEmbed)

            webViews.put(itemId, EmbedWebViewFactory.createTwitterWebView(context, htmlData))
            webLayout = webViews.get(itemId)
        }
        return webLayout
    }

    override fun onCleared() {
        disposeAll()
        super.onCleared()
    }
}
