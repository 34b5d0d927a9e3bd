package com.sylavel.handset

import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.sylavel.heraldsun.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J24: a link opens in the in-app browser: WebViewActivity, injected through the Handset's activity
// and fragment components, loads its "extra_url" in its web view fragment; the page's Nielsen
// opt-out callback goes to the app's Nielsen manager and is not loaded, other links load.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class WebViewActivityTest {
    @Test
    fun aLinkOpensInTheInAppBrowser() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val intent = Intent(app, WebViewActivity::class.java)
            .putExtra("extra_url", "https://www.example.com/terms")
            .putExtra("extra_title", "Terms")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

        val webView = activity.findViewById<WebView>(R.id.webViewMainContent)
        assertEquals("https://www.example.com/terms", shadowOf(webView).lastLoadedUrl)
        val client = shadowOf(webView).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(webView, "nielsenappsdk://0"))
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://www.example.com/faq"))
    }
}
