/*
 * Passes WebView page events to one optional listener. A finished page calls its response
 * callback, and a main-frame error calls its error callback. Every URL load is offered to it
 * first. Without a listener, or for subresource errors, the default WebViewClient handling runs.
 * Removing a listener clears it only while that same instance is still set.
 */
package com.news.screens.ui.web

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Extendable and customizable WebViewClient class.
 */
open class SKWebViewClient : WebViewClient() {
    protected var listener: WebViewListener? = null

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        listener?.onResponseReceived()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
        // Only a request known to be for a subframe or resource takes this path; a null request
        // falls through to the main-frame handling.
        if (request?.isForMainFrame == false) {
            super.onReceivedError(view, request, error)
            return
        }
        // For the main frame, onErrorReceived returns Unit, so the default handling runs only when no listener is set.
        listener?.onErrorReceived() ?: super.onReceivedError(view, request, error)
    }

    fun removeWebViewListener(listener: WebViewListener) {
        if (this.listener === listener) {
            this.listener = null
        }
    }

    fun setWebViewListener(listener: WebViewListener?) {
        this.listener = listener
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
        return listener?.handleUrl(request.url) ?: super.shouldOverrideUrlLoading(view, request)
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // The older string overload parses the URL, so both overloads reach the same handleUrl.
        return listener?.handleUrl(Uri.parse(url)) ?: super.shouldOverrideUrlLoading(view, url)
    }
}
