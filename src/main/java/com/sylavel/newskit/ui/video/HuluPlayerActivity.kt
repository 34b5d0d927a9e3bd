/*
 * Shows one web page in a WebView with JavaScript enabled, taking the URL from the launching
 * intent's EXTRA_HULU_URL and finishing at once when that extra is absent.
 */
package com.sylavel.newskit.ui.video

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/**
 * Plays a Hulu video full screen: the player page of the URL given under "hulu_url".
 */
open class HuluPlayerActivity : AppCompatActivity() {

    protected lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this).apply { settings.javaScriptEnabled = true }
        setContentView(webView)
        val url = intent.getStringExtra(EXTRA_HULU_URL)
        if (url == null) finish() else webView.loadUrl(url)
    }

    override fun onDestroy() {
        // The WebView is destroyed before the base teardown so it releases its resources along
        // with the activity.
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_HULU_URL = "hulu_url"
    }
}
