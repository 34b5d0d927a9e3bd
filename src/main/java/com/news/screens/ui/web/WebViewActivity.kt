/*
 * Shows a web page in an activity. onCreate injects dependencies, reads the URL, scripts and
 * container info from intent extras, wires the retry view, configures the WebView and starts
 * loading it. It then registers itself with both injected web clients and posts a ScreenLoaded
 * event. The clients call back into it: a finished page or main-frame error hides the progress bar
 * and runs the injected scripts, then shows either the WebView or the retry view. onDestroy
 * unregisters both listeners.
 */
package com.news.screens.ui.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.news.screens.R
import com.news.screens.analytics.models.ContainerInfo
import com.news.screens.di.HasScreenKitComponent
import com.news.screens.events.EventBus
import com.news.screens.events.ScreenLoaded
import com.news.screens.models.JavascriptConfig
import com.news.screens.util.Util
import com.news.screens.util.styles.UiModeHelper
import com.news.screens.util.versions.VersionChecker
import javax.inject.Inject
import timber.log.Timber

/**
 * An activity that can be configured and used to load a web view. It can load a specific url or
 * a set of javascript scripts.
 */
open class WebViewActivity : AppCompatActivity(), WebViewListener, WebChromeClientListener {
    protected var script: String? = null
    protected var containerInfo: ContainerInfo? = null
    protected lateinit var webView: WebView
    protected var progressBar: ProgressBar? = null
    protected var tapToTry: View? = null
    protected var intentUrl: String? = null
    private var injectedJsAndroid: ArrayList<JavascriptConfig>? = null

    @Inject
    lateinit var versionChecker: VersionChecker

    @Inject
    lateinit var uiModeHelper: UiModeHelper

    @Inject
    lateinit var skWebChromeClient: SKWebChromeClient

    @Inject
    lateinit var sKWebViewClient: SKWebViewClient

    @Inject
    lateinit var eventBus: EventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as HasScreenKitComponent).getScreenKitComponent().inject(this)

        setContentView(R.layout.activity_web_view)
        Util.filterTouchesWhenObscured(this)

        // Views must exist before the retry handler is wired, and intent data must be read before
        // configureWebView loads intentUrl.
        initViews()
        obtainIntentData()
        configureTapToTryButton()

        configureWebView()
        initializeWebClients()

        // The container info is null when its extra is absent or of another type.
        eventBus.send(
            ScreenLoaded(
                "In App Webview",
                containerInfo,
                0
            )
        )
    }

    private fun initViews() {
        webView = findViewById(R.id.webview)!!
        tapToTry = findViewById(R.id.tapToTry)
        progressBar = findViewById(R.id.progress_bar)
    }

    @Suppress("UNCHECKED_CAST")
    private fun obtainIntentData() {
        intentUrl = intent.getStringExtra(EXTRA_URL)
        (intent.getSerializableExtra(EXTRA_SCRIPT) as? ArrayList<JavascriptConfig>)?.let {
            injectedJsAndroid = it
        }
        containerInfo = intent.getSerializableExtra(EXTRA_CONTAINER_INFO) as? ContainerInfo
    }

    override fun onDestroy() {
        super.onDestroy()
        clear()
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The clients clear their listener only if it is still this activity, so a listener set by
     * someone else stays in place.
     */
    protected open fun clear() {
        sKWebViewClient.removeWebViewListener(this)
        skWebChromeClient.removeWebChromeClientListener(this)
    }

    protected open fun configureTapToTryButton() {
        tapToTry?.apply {
            // Retry reloads intentUrl, loading nothing when it is null, and shows the progress bar
            // in place of the retry view until the next finished-page or error callback.
            setOnClickListener {
                intentUrl?.let {
                    webView.loadUrl(it)
                }
                progressBar?.visibility = View.VISIBLE
                tapToTry?.visibility = View.GONE
            }
        }
    }

    protected open fun configureWebView() {
        webView.webViewClient = sKWebViewClient
        webView.webChromeClient = skWebChromeClient

        intentUrl?.let {
            webView.loadUrl(it)
        }

        with(webView.settings) {
            javaScriptEnabled = intent.getBooleanExtra(EXTRA_JS_ENABLED, false)
            setSupportMultipleWindows(intent.getBooleanExtra(EXTRA_MULTI_WINDOW_SUPPORT, false))
            // Each setting is false when its extra is missing.
            domStorageEnabled = intent.getBooleanExtra(EXTRA_DOM_STORAGE_ENABLED, false)

            // forceDark is set only on Android Q or newer with dark mode on; otherwise the WebView
            // keeps its default.
            if (shouldForceDarkMode()) {
                forceDark = WebSettings.FORCE_DARK_ON
            }
        }
    }

    protected open fun initializeWebClients() {
        sKWebViewClient.setWebViewListener(this)
        skWebChromeClient.setWebChromeClientListener(this)
    }

    protected open fun shouldForceDarkMode(): Boolean {
        return versionChecker.isQOrNewer() && uiModeHelper.isDarkModeOn()
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        val result = resultMsg?.obj
        // Only a WebViewTransport in the message gets a new window; a null message or any other
        // object returns false, so no window is created.
        val transport =
            if (result is WebView.WebViewTransport) result else null
        if (transport != null) {
            // Attach a new WebView to the transport of the requested window
            val windowWebView = WebView(this)
            transport.webView = windowWebView
            resultMsg?.sendToTarget()
            return true
        }
        return false
    }

    /**
     * Called when the main frame fails to load; the WebView is hidden so only the retry view
     * shows.
     */
    override fun onErrorReceived() {
        onWebviewResponse()
        tapToTry?.visibility = View.VISIBLE
        webView.visibility = View.GONE
    }

    /**
     * Called from onPageFinished, so the injected scripts run again after each finished page.
     */
    override fun onResponseReceived() {
        onWebviewResponse()
        tapToTry?.visibility = View.GONE
        webView.visibility = View.VISIBLE
    }

    protected open fun onWebviewResponse() {
        progressBar?.visibility = View.GONE;
        // Each script is wrapped in a function that runs at once, through a javascript: URL; null
        // or empty scripts are skipped. For example, "a()" becomes "javascript:(function() {
        // a()})()".
        injectedJsAndroid?.forEach {
            it.script?.let { script ->
                if (script.isNotEmpty()) webView.loadUrl("javascript:(function() { $script})()")
            }
        }
    }

    override fun handleUrl(uri: Uri): Boolean {
        // Returns true for mailto, tel, sms and smsto links, so the WebView skips them, even when
        // no app can take the intent. Other schemes, or no scheme, return false and the WebView
        // loads the URL itself. For example, a tel: link becomes an ACTION_VIEW intent.
        return uri.scheme?.let { scheme ->
            val intent = when (scheme) {
                MAILTO -> {
                    Intent(Intent.ACTION_SENDTO, uri)
                }
                TEL, SMS, SMSTO -> {
                    Intent(Intent.ACTION_VIEW, uri)
                }
                else -> {
                    return false
                }
            }

            // Try to start the activity and if it can't, output error log
            if (Util.isIntentSafe(intent, this)) {
                startActivity(intent)
            } else {
                Timber.e("No activity available to handle this intent")
            }
            true
        } ?: false
    }

    companion object {
        const val EXTRA_SCRIPT = "Script"
        const val EXTRA_URL = "Web Url"
        const val EXTRA_CONTAINER_INFO = "Container info"
        const val EXTRA_JS_ENABLED = "js enabled"
        const val EXTRA_MULTI_WINDOW_SUPPORT = "multi window support"
        const val EXTRA_DOM_STORAGE_ENABLED = "dom storage enabled"

        // Scheme constants
        private const val TEL = "tel"
        private const val MAILTO = "mailto"
        private const val SMS = "sms"
        private const val SMSTO = "smsto"
    }
}
