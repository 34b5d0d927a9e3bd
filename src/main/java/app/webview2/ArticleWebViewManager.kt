/*
 * Builds WebView-based article views, each wrapped in a FrameLayout, in three forms: a full
 * article or embed view with a loading spinner, link handling and scroll callbacks; a plain URL
 * view; and a body view whose scrolling, images and scripts follow the caller's arguments.
 * createCustomWebView prepares the HTML, hands a local loading callback that toggles the spinner
 * to EmbedWebViewClient, exposes ScrollJsInterface to page scripts and installs the touch handler
 * from setupScrollHandler before loading. The companion regexes are shared by all instances and
 * rewrite fixed pixel widths to full width.
 */
package app.webview2

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.article.html.ArticleHtmlBuilder
import app.designsystem.theme.ExternalLinkOpener
import app.designsystem.theme.disableForceDark
import app.logging2.Logger2
import java.nio.charset.StandardCharsets
import webview.JsInjector
import webview.WebViewDataLayerHelper

/**
 * Manages the creation and display of native Article WebViews.
 */
class ArticleWebViewManager {

    /**
     * Creates a WebView.
     *
     * @param activity The context in which to create the WebView.
     * @param htmlContent The HTML content to display in the WebView.
     * @param isUrl Indicates whether the `htmlContent` is a URL or raw HTML.
     * @param useDefaultUserAgent Indicates whether to use the default user agent or a custom one.
     * @return A layout holding a progress bar and the configured WebView.
     */
    fun createCustomWebView(
        activity: Context,
        htmlContent: String,
        articleUrl: String?,
        isUrl: Boolean,
        openLinksExternally: Boolean = true,
        useDefaultUserAgent: Boolean = false,
        fullWidth: Boolean = false,
        onLoading: ((Boolean) -> Unit)? = null,
        forceReload: Boolean = false,
        onScrollToTop: ((String) -> Unit)? = null,
        onScrollUp: ((Float) -> Unit)? = null
    ): FrameLayout {
        // A URL is loaded unchanged. Only raw HTML is wrapped below, and in that case articleUrl
        // serves as the base URL for relative links.
        var finalHtml: String = htmlContent
        if (!isUrl) {
            // Quasarel and Facebook embeds are wrapped as a whole article
            val isEmbed = htmlContent.let {
                // The embed check is a plain substring test, so any HTML that mentions either
                // host, even inside a link, gets the whole-article wrapping with the current
                // night-mode setting instead of the boot scripts.
                it.contains("quasarel.io") || it.contains("facebook.com")
            }
            // Worked example: width="320" first becomes width=100%. The bare pattern cannot match
            // that result again, because its lookahead rejects a following % and a following digit
            // stops it matching a shorter prefix such as width=10. A bare width=480 becomes
            // width=100%. A null from either branch leaves an empty page.
            finalHtml = (if (isEmbed) {
                ArticleHtmlBuilder.buildArticleHtml(
                    dark = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
                    body = htmlContent
                )
            } else {
                // The quoted form width="320" is replaced before the bare form.
                ArticleHtmlBuilder.wrapWithBootScripts(htmlContent)?.replace(
                    widthAttrRegex,
                    fullWidthAttr
                )?.replace(widthRegex, fullWidthAttr)
            }) ?: ""
        }

        // The spinner is centred in the FrameLayout and added before the WebView, so the WebView
        // is stacked on top of it.
        val progressBar = ProgressBar(activity).apply {
            isIndeterminate = true
            layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        }

        // Toggles the progress bar and forwards to the caller's callback; ::onLoading below refers to this local function.
        fun onLoading(isLoading: Boolean) {
            progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            onLoading?.invoke(isLoading)
        }

        val webView = WebView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Clears the WebView resource cache, which is per application and so shared with other
            // WebViews, before anything is loaded. The LOAD_CACHE_ELSE_NETWORK mode set later then
            // reuses whatever gets cached after this point.
            clearCache(true)
            isScrollContainer = true
            webChromeClient = WebChromeClient()
            webViewClient = createClient(onLoading = ::onLoading, openLinksExternally = openLinksExternally)
            // The hardware layer only lasts until EmbedWebViewClient.onPageFinished drops it to
            // LAYER_TYPE_NONE.
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                disableForceDark(this)
            }

            val scrollJsInterface = ScrollJsInterface(onScrollToTop)

            // Exposes scrollToTop to the page scripts
            addJavascriptInterface(scrollJsInterface, "Embeds")

            settings.apply {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                javaScriptEnabled = true
                // Unless the default is requested, a fixed mobile user agent string replaces the
                // WebView's own.
                if (!useDefaultUserAgent) {
                    userAgentString =
                        "Mozilla/5.0 (Linux; U; Android 5.1.1; Nexus 5 Build/LMY48B; wv) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Chrome/43.0.2357.65 Mobile Safari/530.17"
                }
                domStorageEnabled = true
                loadsImagesAutomatically = true
                defaultTextEncodingName = "UTF-8"
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL

                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(false)
            }

            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

            // This is a static, process-wide switch, so it turns off remote debugging for every
            // WebView in the app, not just this one.
            WebView.setWebContentsDebuggingEnabled(false)

            // Handle scroll events
            setupScrollHandler(this, onScroll = onScrollUp)
            isFocusable = true
            isFocusableInTouchMode = true
            Logger2.verbose("ArticleCustomWebViewManager: htmlContent: $htmlContent")
            Logger2.verbose("ArticleCustomWebViewManager: htmlContentToDisplay: $finalHtml")
            Logger2.verbose("ArticleCustomWebViewManager: isUrl: $isUrl")
            Logger2.verbose("ArticleCustomWebViewManager: baseUrl: $articleUrl")
            // When isUrl is true, finalHtml still equals htmlContent, so the URL is loaded
            // unchanged. Raw HTML is loaded against articleUrl, and a null base URL loads it as
            // about:blank.
            if (isUrl) {
                loadUrl(finalHtml)
            } else {
                loadDataWithBaseURL(
                    articleUrl,
                    finalHtml,
                    "text/html",
                    StandardCharsets.UTF_8.name(),
                    null
                )
            }

        }

        return FrameLayout(activity).apply {
            foregroundGravity = Gravity.CENTER_VERTICAL
            addView(progressBar)
            addView(webView)
        }
    }

    /**
     * Loads baseUrl directly with the same base settings as createCustomWebView, but always with
     * the fixed user agent and a plain WebViewClient. Links therefore navigate inside the view.
     * Nothing toggles the spinner, and there is no script bridge, scroll handler or overview
     * viewport.
     */
    fun createPlainView(
        activity: Context,
        baseUrl: String
    ): FrameLayout {
        val progressBar = ProgressBar(activity).apply {
            isIndeterminate = true
            layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        }

        val webView = WebView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            clearCache(true)
            isScrollContainer = true
            webChromeClient = WebChromeClient()
            webViewClient = WebViewClient()
            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                disableForceDark(this)
            }

            settings.apply {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                javaScriptEnabled = true
                userAgentString =
                    "Mozilla/5.0 (Linux; U; Android 5.1.1; Nexus 5 Build/LMY48B; wv) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Chrome/43.0.2357.65 Mobile Safari/530.17"
                domStorageEnabled = true
                loadsImagesAutomatically = true
                defaultTextEncodingName = "UTF-8"
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL

                setSupportZoom(false)
            }

            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

            WebView.setWebContentsDebuggingEnabled(false)

            isFocusable = true
            isFocusableInTouchMode = true

            loadUrl(baseUrl)
        }

        return FrameLayout(activity).apply {
            foregroundGravity = Gravity.CENTER_VERTICAL
            addView(progressBar)
            addView(webView)
        }
    }

    /**
     * An HTML body view for the article's blocks: the given settings, the page loaded against
     * baseUrl, and the page start/finish reported with the loaded URL.
     */
    fun createView(
        activity: Context,
        htmlContent: String,
        baseUrl: String?,
        javaScriptEnabled: Boolean,
        loadImages: Boolean,
        isDarkMode: Boolean,
        scrollEnabled: Boolean,
        onPageStarted: ((String?) -> Unit)? = null,
        onPageFinished: ((String?) -> Unit)? = null
    ): FrameLayout {
        val webView = WebView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            webChromeClient = WebChromeClient()
            // Each callback runs after the base class handling and receives the URL the WebView
            // reports. A null callback is simply skipped.
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    onPageStarted?.invoke(url)
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    onPageFinished?.invoke(url)
                }
            }
            // Light pages are kept as they are; a dark page may be darkened by the WebView.
            if (!isDarkMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                disableForceDark(this)
            }
            settings.apply {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                this.javaScriptEnabled = javaScriptEnabled
                domStorageEnabled = true
                // Images are switched in two ways at once: automatic loading follows loadImages,
                // and network image fetches are blocked when it is false.
                loadsImagesAutomatically = loadImages
                blockNetworkImage = !loadImages
                defaultTextEncodingName = "UTF-8"
                setSupportZoom(false)
            }
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            isScrollContainer = scrollEnabled
            if (!scrollEnabled) {
                // The page grows to its content; the surrounding list does the scrolling.
                overScrollMode = View.OVER_SCROLL_NEVER
                // Returning true only for ACTION_MOVE consumes drags so the WebView never scrolls
                // itself, while down and up events still reach it and taps on links keep working.
                setOnTouchListener { _, event -> event.actionMasked == MotionEvent.ACTION_MOVE }
            }
            loadDataWithBaseURL(baseUrl, htmlContent, "text/html", StandardCharsets.UTF_8.name(), null)
        }

        return FrameLayout(activity).apply { addView(webView) }
    }

    private fun createClient(
        onLoading: (Boolean) -> Unit,
        openLinksExternally: Boolean
    ): WebViewClient {
        return EmbedWebViewClient(onLoading, openLinksExternally = openLinksExternally)
    }

    /**
     * Reports drags at the page edges. lastY and accumulatedScroll live in this closure, one pair
     * per WebView, and reset on each ACTION_DOWN. A move counts only when it exceeds 10 px and the
     * page cannot scroll further that way. The sign is flipped, so pulling down at the top gives
     * negative totals. Example: down at y=500, then moves at the top to 520 and 540, report -20
     * and then -40, and ACTION_UP reports -40 again before resetting.
     */
    private fun setupScrollHandler(
        webView: WebView,
        onScroll: ((Float) -> Unit)?
    ) {
        var lastY = 0f
        var accumulatedScroll = 0f

        webView.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastY = event.y
                    accumulatedScroll = 0f
                    // Every gesture keeps the parent from intercepting until up or cancel,
                    // whichever move branch runs, so the enclosing container does not take over
                    // the drag.
                    v.parent?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaY = event.y - lastY
                    val canScrollUp = webView.canScrollVertically(-1)
                    val canScrollDown = webView.canScrollVertically(1)

                    if (deltaY > 10f && !canScrollUp) {
                        accumulatedScroll += -deltaY
                        v.parent?.requestDisallowInterceptTouchEvent(true)
                        onScroll?.invoke(accumulatedScroll)
                    } else if (deltaY < -10f && !canScrollDown) {
                        accumulatedScroll += -deltaY
                        v.parent?.requestDisallowInterceptTouchEvent(true)
                        onScroll?.invoke(accumulatedScroll)
                    } else {
                        v.parent?.requestDisallowInterceptTouchEvent(true)
                    }
                    // lastY advances on every move, so a slow drag of 10 px or less per event
                    // never accumulates anything.
                    lastY = event.y
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (accumulatedScroll != 0f) {
                        onScroll?.invoke(accumulatedScroll)
                        accumulatedScroll = 0f
                    }
                    lastY = 0f
                    v.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves each event to the WebView, so its own scrolling and link taps
            // still work.
            false
        }
    }

    /**
     * Methods marked JavascriptInterface are callable from page script as Embeds.scrollToTop(...).
     * WebView invokes them on a background thread, not the main thread, so a callback that touches
     * views has to switch threads itself.
     */
    private class ScrollJsInterface(private val onScrollToTop: ((String) -> Unit)?) {
        @JavascriptInterface
        fun scrollToTop(str: String) {
            Logger2.tag("JavaScriptInterface").verbose("scrollToTop called with argument: %s", str)
            onScrollToTop?.invoke(str)
        }
    }

    /**
     * Drives the spinner from page start and finish and decides where navigation goes. When
     * openLinksExternally is true, every navigation the WebView asks about is handed to
     * ExternalLinkOpener and cancelled. When it is false, nothing is opened and the WebView loads
     * the link itself.
     */
    private class EmbedWebViewClient(
        private val onLoading: (Boolean) -> Unit,
        private val openLinksExternally: Boolean
    ) : WebViewClient() {
        private var isLoading = false

        @JavascriptInterface
        override fun onPageFinished(
            view: WebView,
            url: String?
        ) {
            super.onPageFinished(view, url)
            // After each finished page, scripts are injected, the data layer fetch runs again, the
            // spinner is hidden, the cache is cleared and the hardware layer set at creation is
            // dropped.
            JsInjector.inject(view)
            WebViewDataLayerHelper.fetchNetPlatform(view)
            isLoading = false
            onLoading.invoke(false)
            view.clearCache(true)
            view.setLayerType(View.LAYER_TYPE_NONE, null)
        }

        @JavascriptInterface
        override fun onPageStarted(
            view: WebView,
            url: String?,
            favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
            WebViewDataLayerHelper.fetchNetPlatform(view)
            isLoading = true
            onLoading.invoke(true)
        }


        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            if (openLinksExternally && request != null && request.url != null) {
                val url = request.url
                ExternalLinkOpener.open(view!!.context, url)
            }
            return openLinksExternally // Return true to prevent the WebView from loading the URL, false to allow it
        }
    }

    companion object {
        /**
         * Matches quoted pixel widths such as width="320"; the next pattern matches bare widths.
         */
        private val widthAttrRegex = "width=\"[0-9]*\"".toRegex()
        private val widthRegex = "width=[0-9]+(?![0-9%])".toRegex()
        private val fullWidthAttr = "width=100%"
    }
}
