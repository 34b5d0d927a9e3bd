/*
 * An action that launches a web view activity for url with injected Android scripts and web
 * settings, using an intent built by the frame's intent helper.
 */
package com.news.screens.models.base

import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.models.JavascriptConfig
import com.news.screens.models.WebSettings

open class OpenWebViewAction : Action {

    var url: String = ""
    var injectedJsAndroid: List<JavascriptConfig> = emptyList()
    var webSettings: WebSettings? = null

    constructor()

    constructor(other: OpenWebViewAction) : super(other) {
        url = other.url
        webSettings = other.webSettings?.let(::WebSettings)
        injectedJsAndroid = other.injectedJsAndroid.toList()
    }

    override fun execute(frameViewHolder: FrameViewHolder<*>) {
        // An empty url, which is the default, makes the action do nothing.
        if (url.isEmpty()) return
        val frame = frameViewHolder.frame ?: return
        // When webSettings or one of its values is null, JavaScript and DOM storage default to on
        // and multiple windows default to off.
        val intent = frame.intentHelper.createWebViewIntent(
            url = url,
            injectedJsAndroid = injectedJsAndroid,
            isJavascriptEnabled = webSettings?.javascriptEnabled ?: true,
            isDomStorageEnabled = webSettings?.domStorageEnabled ?: true,
            isMultipleWindowsSupported = webSettings?.multiWindowSupportEnabled ?: false
        )
        frameViewHolder.itemView.context.startActivity(intent)
    }
}
