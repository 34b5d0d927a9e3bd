package com.news.screens.ui.web

import android.net.Uri

/**
 * Told by SKWebViewClient how a page load ends, and asked whether it handles a url itself.
 */
interface WebViewListener {
    fun onResponseReceived()

    fun onErrorReceived()

    /**
     * @return true when the url was handled and the web view must not load it
     */
    fun handleUrl(uri: Uri): Boolean
}
