/*
 * A URL span whose click opens its link in an in-app web view through IntentHelper, with optional
 * web settings and injected JavaScript, and whose underline is set by a flag.
 */
package com.news.screens.ui.span

import android.content.Context
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

import com.news.screens.models.JavascriptConfig
import com.news.screens.models.WebSettings
import com.news.screens.ui.misc.intent.IntentHelper

open class WebViewUrlSpan(val intentHelper: IntentHelper, url: String, val underline: Boolean, val settings: WebSettings? = null, val injectedJsAndroid: List<JavascriptConfig> = listOf()) : URLSpan(url) {
    override fun onClick(widget: View) {
        widget.context.let {
            // When settings is null, JavaScript and DOM storage default to on and multiple windows
            // to off.
            it.startActivity(intentHelper.createWebViewIntent(url, injectedJsAndroid,
                    isJavascriptEnabled = settings?.javascriptEnabled ?: true,
                    isDomStorageEnabled = settings?.domStorageEnabled ?: true,
                    isMultipleWindowsSupported = settings?.multiWindowSupportEnabled ?: false))
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // Without a call to super, only the underline is set and the default link colour of
        // URLSpan is not applied.
        textPaint.isUnderlineText = underline
    }
}
