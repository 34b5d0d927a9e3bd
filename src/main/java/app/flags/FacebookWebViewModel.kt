/*
 * Caches one Facebook embed layout per item id for the life of the ViewModel. getOrCreateWebView
 * builds the page HTML and the layout on the first request for an id and serves the cached one
 * afterwards. onCleared empties the cache when the ViewModel is discarded.
 */
package app.flags

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import app.logging2.Logger2
import embed.EmbedHtmlBuilder
import embed.EmbedWebViewFactory
import embed.WebViewCache

class FacebookWebViewModel : ViewModel() {
    companion object

    private val webViews = WebViewCache<FrameLayout>(10)

    private fun disposeAll() {
        val urlsSnapshot = webViews.keys.toSet()
        synchronized(webViews) {
            for (src in urlsSnapshot) {
                Logger2.debug("FacebookWebViewModel disposal customwebview: $src")

                webViews.remove(src)
            }
        }
    }

    fun getOrCreateWebView(
        context: Context,
        itemId: String,
        content: String,
        isFullEmbed: Boolean,
        isBodyContent: Boolean,
        forceFullWidthEmbed: Int
    ): FrameLayout? {
        var webLayout = webViews.get(itemId)
        if (webLayout == null) {
            var htmlData = EmbedHtmlBuilder.buildFacebookHtml(content, isBodyContent)
            // A fixed Facebook site string is passed to the factory alongside the built HTML.
            val front = "https://www.facebook.com"

            webViews.put(
                itemId,
                EmbedWebViewFactory.createFacebookWebView(
                    context,
                    forceFullWidthEmbed,
                    htmlData,
                    front,
                    false,
                    hasIframe = content.contains("<iframe")
                )
            )
            // The layout is read back from the cache after storing, so the returned value is
            // whatever the cache now holds for itemId.
            webLayout = webViews.get(itemId)
        }
        return webLayout
    }

    override fun onCleared() {
        disposeAll()
        super.onCleared()
    }
}
