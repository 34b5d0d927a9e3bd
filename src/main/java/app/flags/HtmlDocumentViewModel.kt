/*
 * Caches one embedded web layout per id for the life of the ViewModel, and also offers a helper
 * that wraps head and body markup in a full HTML document. getOrCreateWebView builds a layout on
 * the first request for an id and returns the stored one afterwards. onCleared empties the cache.
 */
package app.flags

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import app.logging2.Logger2
import embed.EmbedHtmlBuilder
import embed.EmbedWebViewFactory
import embed.WebViewCache

class HtmlDocumentViewModel : ViewModel() {

    private val webViews = WebViewCache<FrameLayout>(10)

    private fun disposeAll() {
        val urlsSnapshot = webViews.keys.toSet()
        synchronized(webViews) {
            for (url in urlsSnapshot) {
                Logger2.debug("CustomWebViewModel disposal customwebview: $url")

                webViews.remove(url)
            }
        }
    }

    /**
     * Puts headContent inside head and bodyContent inside body. trimIndent then drops the blank
     * first and last lines and the shared indentation, so with headContent "<title>T</title>" the
     * result starts with "<!DOCTYPE html>" at column zero, followed by the html, head and title
     * lines. Multi-line inputs with less indentation lower the amount trimmed from every line.
     */
    fun buildHtmlDocument(headContent: String, bodyContent: String): String {
        return """
             <!DOCTYPE html>
             <html lang="en">
             <head>
             $headContent
             </head>
             <body>
             $bodyContent
             </body>
             </html>
             """.trimIndent()
    }

    fun getOrCreateWebView(
        id: String,
        context: Context,
        htmlContent: String,
        baseUrl: String?,
        isBody: Boolean,
        enableJavaScript: Boolean = true,
        requiresFullScreen: Boolean = false,
        resizeHandler: ((Any) -> Unit)? = null
    ): FrameLayout? {
        var webView = webViews[id]
        if (webView == null) {

            val html = if (isBody) htmlContent else EmbedHtmlBuilder.formatHtml(htmlContent)

                webView = EmbedWebViewFactory.createCustomWebView(
                context,
                html ?: htmlContent,
                baseUrl,
                isBody,
                enableJavaScript,
                requiresFullScreen,
                htmlContent.contains("<iframe"),
                resizeHandler
                )
                webViews.put(id, webView)
        }
        return webView
    }

    override fun onCleared() {
        disposeAll()
        super.onCleared()
    }
}
