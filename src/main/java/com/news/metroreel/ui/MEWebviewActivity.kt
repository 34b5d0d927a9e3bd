/*
 * A WebViewActivity that adds its own toolbar to the top of the root ConstraintLayout. The toolbar
 * becomes the action bar, titled from EXTRA_TITLE, with an up arrow that acts as back. The web
 * view is re-anchored below it. WebSettings depend on the optional EXTRA_SCALE_FACTOR, the base
 * class's intentUrl is loaded, and on every resume the EXTRA_ANALYTICS_SLUG is sent to
 * NielsenManager when Nielsen is enabled in config.
 */
package com.news.metroreel.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.news.analytics.NielsenManager
import com.news.metroreel.R
import com.news.metroreel.util.AppUtils
import com.news.metroreel.util.setStaticOrientation
import com.news.screens.ui.web.WebViewActivity

class MEWebviewActivity : WebViewActivity() {
    companion object {
        const val EXTRA_SCALE_FACTOR = "scale"
        const val EXTRA_TITLE = "title"
        const val EXTRA_ANALYTICS_SLUG = "slug"
    }

    /**
     * Read at the end of onCreate and used in onResume; null means nothing is reported.
     */
    private var analyticsSlug: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so it runs ahead of the base activity's setup.
        setStaticOrientation(this, resources.getBoolean(R.bool.portrait_only))
        super.onCreate(savedInstanceState)
        var toolbar: Toolbar = Toolbar(this)
        // The web view's top constraint below refers to this id, so it must be set before that
        // constraint is applied.
        toolbar.id = com.news.weather.R.id.toolbar

        // Assumes the first child of the content frame is a ConstraintLayout; any other root
        // throws on the cast.
        val mainContent = (window.decorView.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ConstraintLayout

        val lp =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID

        mainContent.addView(toolbar, lp)
        setSupportActionBar(toolbar)

        val ab = supportActionBar
        if (ab != null) {
            ab.title = intent.getStringExtra(EXTRA_TITLE)
            ab.setDisplayHomeAsUpEnabled(true)
        }

        val wv = findViewById<WebView>(R.id.webview)
        val webViewlp = wv.layoutParams as ConstraintLayout.LayoutParams
        // -1 is ConstraintLayout's unset value; clearing topToTop lets topToBottom pin the web
        // view under the toolbar.
        webViewlp.topToTop = -1
        webViewlp.topToBottom = toolbar.id

        val settings = wv.settings
        settings.javaScriptEnabled = true
        // With a scale extra, overview mode is on and the wide viewport is off; without it, only
        // the wide viewport is turned on.
        if (intent.hasExtra(EXTRA_SCALE_FACTOR)) {
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = false
        } else {
            settings.useWideViewPort = true
        }
        // forceDark exists only from Android Q, hence the version check.
        if (versionChecker.isQOrNewer()) {
            settings.forceDark = WebSettings.FORCE_DARK_OFF
        }
        // The extra's value becomes the initial scale, in percent; 1 is passed when the extra is
        // absent.
        wv.setInitialScale(intent.getIntExtra(EXTRA_SCALE_FACTOR, 1))

        val weblink = intentUrl
        // A null intentUrl skips loading.
        if (weblink != null) {
            webView.loadUrl(weblink)
        }

        analyticsSlug = intent.getStringExtra(EXTRA_ANALYTICS_SLUG)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onResume() {
        super.onResume()
        analyticsSlug?.let {
            // The comparison with true treats any result other than true as disabled.
            if (AppUtils.isNielsenEnabledInConfig(applicationContext) == true) {
                // Runs on every resume, so returning to this page reports the slug again.
                NielsenManager.getInstance(this).loadMetadataJson(it)
            }
        }
    }
}
