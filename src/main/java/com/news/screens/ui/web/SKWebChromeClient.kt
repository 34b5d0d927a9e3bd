/*
 * Passes WebView chrome events to one optional listener. JavaScript console messages are logged
 * and marked as handled. New-window requests go to the listener when one is set, and to the
 * default WebChromeClient otherwise. Removing a listener clears it only if that same instance is
 * still registered.
 */
package com.news.screens.ui.web

import android.os.Message
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Extendable and customizable WebChromeClient class.
 */
open class SKWebChromeClient : WebChromeClient() {
    protected var listener: WebChromeClientListener? = null

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // logs message coming from webview js console
        Log.d("ConsoleFromJS", consoleMessage?.message() ?: "no_message")
        // Returning true tells the WebView the console message was handled.
        return true
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        return listener?.onCreateWindow(
            view,
            isDialog,
            isUserGesture,
            resultMsg
        ) ?: super.onCreateWindow(
            view,
            isDialog,
            isUserGesture,
            resultMsg
        )
    }

    fun removeWebChromeClientListener(listener: WebChromeClientListener) {
        if (this.listener === listener) {
            this.listener = null
        }
    }

    fun setWebChromeClientListener(listener: WebChromeClientListener?) {
        this.listener = listener
    }
}
