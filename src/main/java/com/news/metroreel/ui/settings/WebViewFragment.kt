/*
 * Displays one web page for a settings entry, with a progress bar while it loads and a
 * tap-to-retry view when the main page fails. onCreate injects dependencies and reads url and
 * title back from the arguments. onViewCreated configures the WebView, starts loading and finds
 * the other views. The private client then reports page events back through the fragment's fields
 * and onResponseReceived. The client also consumes two fixed Nielsen links to pass an opt choice
 * to NielsenManager, and onResume reports a settings page name to Nielsen when it is enabled in
 * config.
 */
package com.news.metroreel.ui.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.news.analytics.NielsenManager
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.util.AppUtils
import com.news.screens.ui.web.SKWebViewClient
import com.news.screens.util.versions.VersionChecker
import java.util.Locale
import javax.inject.Inject

/**
 * Shows one web page for a settings entry. url and title are set only through newInstance, which
 * also keeps them in the arguments so that a recreated fragment reads them back in onCreate.
 */
class WebViewFragment : Fragment() {
    /**
     * Filled by the component injection in onCreate; onViewCreated reads it, so the injection must
     * run first or the lateinit access throws.
     */
    @Inject
    lateinit var versionChecker: VersionChecker

    /**
     * The three view fields are assigned in onViewCreated and stay null before that, so every use
     * goes through a safe call.
     */
    private var progressBar: ProgressBar? = null
    private var tapToTry: View? = null
    private var url: String? = null
    private var title: String? = null
    private var webView: WebView? = null

    companion object {
        /**
         * Passed to WebView.setInitialScale, which takes a percentage, so pages open at 250% zoom.
         */
        const val WEBVIEW_SCALE_FACTOR: Int = 250
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"
        fun newInstance(url: String?, title: String?): WebViewFragment {
            val fragment = WebViewFragment()
            fragment.apply {
                this.url = url
                this.title = title
                arguments = Bundle().apply { putString(ARG_URL, url); putString(ARG_TITLE, title) }
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context?.applicationContext as MEApp).component.inject(this)
        // Replaces whatever newInstance set; with no arguments url stays null and onViewCreated
        // loads nothing.
        url = arguments?.getString(ARG_URL)
        title = arguments?.getString(ARG_TITLE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_webview, container, false)
    }

    /**
     * Called by the client with false only for a failed main-frame request. The return inside
     * apply leaves the whole method, so on success the retry listener is never installed.
     */
    fun onResponseReceived(successful: Boolean) {
        progressBar?.visibility = View.GONE
        if (successful) {
            webView?.apply {
                visibility = View.VISIBLE
                tapToTry?.visibility = View.GONE
                return
            }
        }
        tapToTry?.apply {
            visibility = View.VISIBLE
            // Reloads the stored url and shows the progress bar again; the next onPageFinished or
            // error callback decides what is shown after that.
            this.setOnClickListener {
                // try again
                url?.let { it1 -> webView?.loadUrl(it1) }
                progressBar?.visibility = View.VISIBLE
                tapToTry?.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        title?.let {
            if (context?.let { ctx -> AppUtils.isNielsenEnabledInConfig(ctx) } == true) {
                val nielsenInstance = NielsenManager.getInstance(context)
                // For example, the title " Privacy Policy " becomes "privacy-policy" and is
                // reported as "settings/privacy-policy".
                val urlSafeTitle = title!!.trim().lowercase(Locale.getDefault()).replace(" ", "-")
                nielsenInstance.loadMetadataJson("settings/$urlSafeTitle")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = view.findViewById(R.id.webview_main)
        webView?.apply {
            settings?.run {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = false
                // forceDark and FORCE_DARK_OFF exist only from Android Q, so the setting is
                // applied only there.
                if(versionChecker.isQOrNewer()) forceDark = WebSettings.FORCE_DARK_OFF
            }

            // The client keeps a reference to this fragment to update its views.
            webViewClient = MESKWebViewClient(this@WebViewFragment)
            setInitialScale(WEBVIEW_SCALE_FACTOR)
        }
        url?.let { webView?.loadUrl(it) }

        (activity as? AppCompatActivity)?.apply {
            // The action bar title and up button are set only when a title was given.
            this@WebViewFragment.title?.let {
                supportActionBar?.title = it
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
            }
        }

        progressBar = view.findViewById(R.id.pb_webpage)
        tapToTry = view.findViewById(R.id.tapToTry)
    }

    private class MESKWebViewClient(private val fragment: WebViewFragment) : SKWebViewClient() {
        companion object {
            private const val NIELSEN_URL_OPT_IN = "nielsenappsdk://2"
            private const val NIELSEN_URL_OPT_OUT = "nielsenappsdk://1"
        }
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Hides the progress bar whether or not the load succeeded; WebView and retry
            // visibility change only through onResponseReceived.
            fragment.progressBar?.visibility = View.GONE
        }

        override fun onReceivedError(
            view: WebView, request: WebResourceRequest?, error: WebResourceError?
        ) {
            // Only a failed main page counts as a failed load; a failed image or script does not.
            fragment.onResponseReceived(request?.isForMainFrame != true)
        }

        /**
         * Both the request-based and the string-based overloads go through the same check, so the
         * same Nielsen links are caught by either one.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            return getShouldOverrideUrlLoading(request.url?.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return getShouldOverrideUrlLoading(url)
        }

        /**
         * Returns true, which stops the WebView from navigating, only when Nielsen is enabled in
         * config and the url exactly equals one of the two constants; that url is handed to
         * userOptOut. Any other url returns false and loads normally.
         */
        private fun getShouldOverrideUrlLoading(url: String?) : Boolean {
            fun optOut(url: String?) : Boolean {
                return if (fragment.context?.let { AppUtils.isNielsenEnabledInConfig(it) } == true
                    && (url == NIELSEN_URL_OPT_IN || url == NIELSEN_URL_OPT_OUT)) {
                    NielsenManager.getInstance(fragment.context).userOptOut(url)
                    true
                } else {
                    false
                }
            }
            return optOut(url)
        }
    }
}
