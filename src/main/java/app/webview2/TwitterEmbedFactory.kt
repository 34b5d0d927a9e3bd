/*
 * Builds a WebView that shows a Twitter embed from caller HTML inside a FrameLayout with a
 * spinner. The HTML is loaded against the twitter.com base URL, either at once when the view is
 * already laid out or on its first layout change through LoadOnLayoutListener. TwitterLinkClient
 * then refreshes the data layer on page start and finish, drops the view's layer when the page
 * finishes, and routes every link out of the WebView, trying the Twitter app first.
 */
package app.webview2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.designsystem.theme.disableForceDark
import java.io.IOException
import webview.WebViewDataLayerHelper

class TwitterEmbedFactory(private val context: Context) {

    fun createTwitterView(activity: Context, content: String): FrameLayout {
        val progressBar = ProgressBar(activity).apply {
            isIndeterminate = true
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        }
        val webView =
            WebView(activity).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                clearCache(true)
                isScrollContainer = true
                webChromeClient = WebChromeClient()
                // The client gets the factory's context, so links are launched from that context
                // rather than from the activity argument.
                webViewClient = createClient(context)

                setLayerType(View.LAYER_TYPE_HARDWARE, null)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    disableForceDark(this)
                }

                // This second call replaces the hardware layer set just above. The software layer
                // stays until TwitterLinkClient.onPageFinished sets LAYER_TYPE_NONE.
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)

                settings.apply {
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    loadsImagesAutomatically = true
                    defaultTextEncodingName = "UTF-8"
                    // Text autosizing combined with minimum font sizes of 1 puts almost no lower
                    // bound on how far the text can be scaled down in the wide, overview-mode
                    // layout.
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                    useWideViewPort = true
                }

                scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
                isHorizontalScrollBarEnabled = false
                isVerticalScrollBarEnabled = false

                settings.apply {
                    minimumFontSize = 1
                    minimumLogicalFontSize = 1
                }
                // A view built just above is normally not laid out yet, so the deferred branch
                // usually runs and the content loads only once the view has been given a size.
                if (this.isLaidOut && !isLayoutRequested) {
                    this.loadDataWithBaseURL(
                        "https://twitter.com",
                        content,
                        "text/html",
                        "utf-8",
                        null
                    )
                } else {
                    addOnLayoutChangeListener(
                        LoadOnLayoutListener(
                            this,
                            content
                        )
                    )
                }

            }

        return FrameLayout(context).apply {
            foregroundGravity = Gravity.CENTER_VERTICAL
            addView(progressBar)
            addView(webView)
        }
    }

    private fun createClient(context: Context): WebViewClient {
        return TwitterLinkClient(context)
    }

    private class LoadOnLayoutListener(
        private val webView: WebView,
        private val content: String
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // The listener removes itself first, so the content is loaded once, on the first
            // layout change, whatever caused it.
            v.removeOnLayoutChangeListener(this)
            webView.loadDataWithBaseURL(
                "https://twitter.com",
                content,
                "text/html",
                "utf-8",
                null
            )
        }
    }


    private class TwitterLinkClient(private val context: Context) : WebViewClient() {
        override fun onPageFinished(
            view: WebView?,
            url: String?
        ) {
            WebViewDataLayerHelper.fetchNetPlatform(view)
            view?.setLayerType(View.LAYER_TYPE_NONE, null)
        }

        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
            WebViewDataLayerHelper.fetchNetPlatform(view)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // The Twitter app is tried first. If it is absent, the link goes to any app that
            // handles the URI, and if none does, the tap is dropped silently. Returning true for
            // every request, including one with no URL, keeps the WebView itself from navigating.
            request?.url?.let { uri ->
                var intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    setPackage("com.twitter.android")
                }
                try {
                    context.startActivity(intent)
                } catch (unused: ActivityNotFoundException) {
                    intent = Intent(Intent.ACTION_VIEW, uri)
                    try {
                        context.startActivity(intent)
                    } catch (ignored: ActivityNotFoundException) {
                    }
                } catch (unused: IOException) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
            return true
        }
    }
}
