/*
 * Shows a web frame's content in a WebView inside a screen list. Factory builds the frame from
 * MEWebViewFrameParams under the "webview" type key, and ViewHolderFactory inflates the holder for
 * its single view type. The holder's bind first configures the WebView. It then installs a client
 * that routes every link tap and exposes a JavaScript bridge that runs embed analytics on request.
 * Last, it loads either a wrapped HTML snippet or a plain URL. Visibility callbacks pause and
 * resume the WebView as the frame scrolls on and off screen.
 */
package com.news.metroreel.frame

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.util.WebViewJSHelper
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.ui.misc.ScrollableWebView
import com.news.screens.util.Util
import com.news.screens.util.versions.VersionChecker
import com.sylavel.newskit.frame.WebViewFrame

class MEWebViewFrame(context: Context, meWebViewFrameParams: MEWebViewFrameParams) :
        WebViewFrame(context, meWebViewFrameParams) {

    class Factory : FrameFactory<MEWebViewFrameParams> {
        override fun make(context: Context, params: MEWebViewFrameParams): MEWebViewFrame {
            return MEWebViewFrame(context, params)
        }

        override fun typeKey(): String {
            return TYPE_KEY
        }

        override fun paramClass(): Class<MEWebViewFrameParams> {
            return MEWebViewFrameParams::class.java
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolderRegistry.FrameViewHolder<*>> {
        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_WEB_VIEW)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): FrameViewHolderRegistry.FrameViewHolder<*> {
            return ViewHolder(inflater.inflate(R.layout.frame_metros_webview, parent, false))
        }
    }

    companion object {
        //Frame Type ID
        private const val TYPE_KEY = "webview"
        /**
         * The only view type ViewHolderFactory offers, so every holder it makes uses the
         * frame_metros_webview layout.
         */
        private const val VIEW_TYPE_WEB_VIEW = "WebViewFrame.VIEW_TYPE_WEB_VIEW"
        /**
         * Prepended to every wrapped snippet so embedded scripts find a window.ndm object; an
         * existing one is kept rather than replaced.
         */
        private const val NDMScopeScript = "<script>window.ndm = window.ndm ? window.ndm: {}</script>"
        /**
         * Inserted ahead of the snippet only when the snippet references NND_CONTENT, so jQuery is
         * parsed before the snippet's own scripts run.
         */
        private const val jQueryScript = "<script src=\"https://ajax.googleapis.com/ajax/libs/jquery/1.12.4/jquery.min.js\"></script>"
        /**
         * Opening wrapper for snippets; the viewport meta sizes the page to the device width and
         * still allows pinch zoom.
         */
        private const val HTML_START_TAG = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.00, user-scalable=yes\" /></head><body>"
        private const val HTML_END_TAG = "</body></html>"
        //content that loads this script also gets a copy of jQuery
        private const val NND_CONTENT = "http://media.news.com.au/nnd/bootstrap2/boot.js"
    }

    internal class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<WebViewFrame>(itemView) {
        val webView: ScrollableWebView = itemView.findViewById(R.id.web_view)
        private val progressBar: ProgressBar = itemView.findViewById(com.news.weather.R.id.progress_bar)

        /**
         * First read inside bind after super.bind, then cached, so later binds reuse the first
         * frame's checker; reading it while no frame is bound throws on the !!.
         */
        private val cachedVersionChecker: VersionChecker by lazy {
            getFrame()!!.webViewFrameInjected.versionChecker
        }

        /**
         * common handling of html snippets of all kinds
         * we wrap in an HTML body with an NDM scope script and rewrite protocol relative URLs;
         * snippets that load the NND bootstrap script also get a copy of jquery
         */
        private fun webContentBuilder(html: String?): String {
            val sb = StringBuilder()
            sb.append(HTML_START_TAG).append(NDMScopeScript)
            val rewritten = html?.replace("""src="//""".toRegex(), "src=\"https://")
            // A null snippet produces just the wrapper and scope script, so the WebView shows an
            // empty page instead of failing.
            if (rewritten != null) {

                if (rewritten.contains(NND_CONTENT)) {
                    //add a copy of jQuery,
                    sb.append(jQueryScript)

                    //then add the rewritten content
                    sb.append(rewritten)
                } else {
                    sb.append(rewritten)
                }
            }
            sb.append(HTML_END_TAG)
            return sb.toString()
        }

        override fun bind(frame: WebViewFrame) {
            super.bind(frame)
            // Shown on every bind and hidden only by onPageFinished below, so it stays visible
            // until the loaded page finishes.
            progressBar.visibility = View.VISIBLE
            webView.apply {
                webChromeClient = WebChromeClient()

                settings.apply {
                    javaScriptEnabled = true
                    //turn off force dark on Q or newer
                    if (cachedVersionChecker.isQOrNewer()){
                        forceDark = WebSettings.FORCE_DARK_OFF
                    }
                    domStorageEnabled = true
                    setAppCacheEnabled(true)
                    databaseEnabled = true
                }

                isFocusable =true
                isFocusableInTouchMode =true

                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        progressBar.visibility = View.GONE
                    }

                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        // Any URL containing external=true anywhere goes to an outside app via
                        // ACTION_VIEW; every other URL loads in this same WebView.
                        if (request.url.toString().contains("external=true")) {
                            val browserIntent = Intent(Intent.ACTION_VIEW)
                            browserIntent.data = Uri.parse(request.url.toString())
                            // If Util.isIntentSafe rejects the intent nothing opens, and returning
                            // true below still cancels the WebView's own navigation, so the tap is
                            // dropped.
                            if (Util.isIntentSafe(browserIntent, itemView.context)) {
                                itemView.context.startActivity(browserIntent)
                            }
                        } else {
                            view.loadUrl(request.url.toString())
                        }
                        // Always true, so the WebView never follows a link on its own; each
                        // navigation goes through one of the two branches above.
                        return true
                    }
                }

                // Page script calls AndroidWebView.loadJS(); such calls arrive on a WebView
                // background thread, so post moves the analytics work onto the UI thread, where
                // the WebView may be used.
                this.addJavascriptInterface(object {
                    @JavascriptInterface
                    fun loadJS(){
                        post {
                            // A frame whose params are not MEWebViewFrameParams passes null route
                            // and null metadata to the helper instead of throwing.
                            val params = frame.params as? MEWebViewFrameParams
                            val meArticleScreenMetadata = params?.meArticleScreenMetadata
                            WebViewJSHelper.runEmbedAnalyticsJS(this@apply,itemView.context.getString(R.string.analytics_page_name_prefix),
                                    meArticleScreenMetadata?.route,
                                    (itemView.context.applicationContext as MEApp).authAPI,meArticleScreenMetadata)
                        }
                    }
                }, "AndroidWebView")
            }

            //extract the parameters from the bind
            val params = frame.params
            //build the content for the web view
            if (params.isAsHtml) {
                // Base64 snippets are decoded as UTF-8 before wrapping; a null value stays null
                // and gives the empty wrapped page.
                val html = if (params.isBase64Encoded) params.value?.let { String(Base64.decode(it, Base64.DEFAULT), Charsets.UTF_8) } else params.value
                val rawWebContent = webContentBuilder(html)
                val encoding = "UTF-8"
                // params.baseUrl is the base that relative links and scripts in the snippet
                // resolve against; no history URL is recorded.
                webView.loadDataWithBaseURL(params.baseUrl, rawWebContent, "text/html", encoding, null)
            } else {
                // URL mode loads the address as it is, without the wrapper or scope script; a null
                // value loads nothing.
                params.value?.let { webView.loadUrl(it) }
            }
        }

        override fun needsLifeCycle(): Boolean {
            return true
        }

        override fun needsVisibleObserver(): Boolean {
            return true
        }

        override fun unbind() {
            super.unbind()
            // Only requests a redraw; it neither stops the page nor clears its content.
            webView.invalidate()
        }

        override fun onDestroyView() {
            super.onDestroyView()
            webView.invalidate()
        }

        /**
         * WebView.onPause lets a frame scrolled fully offscreen stop extra processing, and
         * onResume restarts it once any part is visible again.
         */
        override fun onPartiallyVisibilityChange(partiallyVisible: Boolean) {
            super.onPartiallyVisibilityChange(partiallyVisible)
            if (partiallyVisible) {
                webView.onResume()
            } else {
                webView.onPause()
            }
        }
    }

}
