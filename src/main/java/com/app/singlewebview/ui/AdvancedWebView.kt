/*
 * Wraps WebView so that page start, page finish, main-frame errors and taps on links to other
 * hosts reach a single listener. The host of the page last loaded through loadUrl or
 * loadDataWithBaseURL is kept in pageHost. The client that setListener installs compares each
 * tapped link against that host, so no event is routed until setListener has been called.
 */
package com.app.singlewebview.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * A WebView that reports its page events to one [WebViewListener]. A link to another host than
 * the page's own is not opened here but handed to [WebViewListener.onExternalPageRequest].
 */
open class AdvancedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    interface WebViewListener {
        fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?)
        fun onPageFinished(view: WebView, url: String?)
        fun onPageError(errorCode: Int, description: String?, failingUrl: String?)
        fun onExternalPageRequest(url: String?, view: WebView?)
    }

    private var listener: WebViewListener? = null
    private var pageHost: String? = null

    /**
     * Each call installs a new client. The client reads the listener field when an event arrives,
     * so passing null later silences the events, while links to other hosts are still held back.
     */
    fun setListener(listener: WebViewListener?) {
        this.listener = listener
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                this@AdvancedWebView.listener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                this@AdvancedWebView.listener?.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only main-frame failures are reported, so a failing image or script never
                // reaches onPageError.
                if (request.isForMainFrame) {
                    this@AdvancedWebView.listener?.onPageError(error.errorCode, error.description?.toString(),
                        request.url.toString())
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url
                // Hosts are compared as whole strings, so a subdomain counts as another host.
                // Returning false lets the WebView load the link itself, and with no recorded host
                // (a null base URL) every link loads in place.
                if (pageHost == null || url.host == pageHost) return false
                this@AdvancedWebView.listener?.onExternalPageRequest(url.toString(), view)
                return true
            }
        }
    }

    override fun loadUrl(url: String) {
        pageHost = Uri.parse(url).host
        super.loadUrl(url)
    }

    override fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String?, encoding: String?,
                                     historyUrl: String?) {
        pageHost = baseUrl?.let { Uri.parse(it).host }
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    /** Loads the given HTML as a page of [baseUrl]. */
    fun loadHtml(html: String, baseUrl: String?, historyUrl: String?, encoding: String?) {
        loadDataWithBaseURL(baseUrl, html, "text/html", encoding, historyUrl)
    }
}
