/*
 * Shows web content (a URL or inline HTML) inside a WebView as a screen frame, and plugs it into
 * the screens framework through a frame factory and a view holder factory. Constructing the frame
 * injects its Injected holder from the application component, and the view holder reads that
 * holder lazily once a frame is bound. Binding loads the content, installs a WebViewClient that
 * hides the progress bar and runs the configured scripts when a page finishes, applies the WebView
 * settings, and points the touch listener at the frame's overlay config. When that overlay is
 * enabled, touches are swallowed until an ACTION_UP adds a tagged FocusOverlayFragment framed
 * around the WebView, and onDisappear removes it again.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.WebSettings
import com.news.screens.ui.misc.FocusOverlayFragment
import com.news.screens.util.Util
import com.news.screens.util.extensions.getStatusBarHeightDimension
import com.news.screens.util.styles.UiModeHelper
import com.news.screens.util.versions.VersionChecker
import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.WebViewFrameParams
import com.sylavel.newskit.data.api.model.WebViewFrameParams.UserInteractionOverlay
import javax.inject.Inject
import timber.log.Timber

/**
 * Holds the parameters that the view holder reads on bind; whether links open inside or outside
 * the WebView depends on isEmbedded.
 */
open class WebViewFrame(context: Context, params: WebViewFrameParams) : Frame<WebViewFrameParams>(context, params) {

    /**
     * Filled by the init block below; both fields are lateinit, so reading them before injection
     * throws.
     */
    val webViewFrameInjected = Injected()

    /**
     * The cast requires the application to be a NewsKitApplication; any other Application type
     * makes construction throw ClassCastException.
     */
    init {
        (context.applicationContext as NewsKitApplication).newsKitComponent.inject(webViewFrameInjected)
    }

    /**
     * Empty override to disable behaviour from [Frame]
     */
    override fun setFrameTextStyle() {}

    /**
     * Must equal the string returned by ViewHolderFactory.getViewTypes so that the frame and this
     * ViewHolder are paired.
     */
    override val viewType: String
        get() = VIEW_TYPE_WEB_VIEW

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<WebViewFrame>(itemView) {
        private val webView: WebView = itemView.findViewById(R.id.web_view)
        private val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
        /**
         * Null when the item view's context is not an AppCompatActivity; then the overlay never
         * opens and onDisappear has nothing to remove.
         */
        private val fragmentManager: FragmentManager? = (itemView.context as? AppCompatActivity)?.supportFragmentManager
        /**
         * Passed to loadDataWithBaseURL for HTML that is not base64-encoded; subclasses may
         * override it.
         */
        protected open val defaultEncoding: String = "UTF-8"
        /**
         * The lazy value needs a bound frame; reading it before bind throws on getFrame()!!. The
         * version checker is the holder's own, from ScreenKit's injection.
         */
        protected val uiModeHelper: UiModeHelper by lazy { getFrame()!!.webViewFrameInjected.uiModeHelper }

        /**
         * One instance exists per holder, and its overlay config is replaced on each bind, so a
         * recycled holder follows the frame it currently shows.
         */
        private inner class UserInteractionOverlayOnTouchListener : View.OnTouchListener {
            var userInteractionOverlay: UserInteractionOverlay? = null

            /**
             * Returning false leaves the touch to the WebView; true consumes it.
             */
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return if (userInteractionOverlay?.enabled == true) {
                    handleUserInteractionOverlayOnTouch(event, userInteractionOverlay!!)
                } else {
                    false
                }
            }
        }

        private val userInteractionOverlayOnTouchListener: UserInteractionOverlayOnTouchListener

        init {
            // Attached once in init rather than in bind, so rebinding never stacks listeners on
            // the WebView.
            userInteractionOverlayOnTouchListener = UserInteractionOverlayOnTouchListener().apply {
                webView.setOnTouchListener(this)
            }
        }

        override fun bind(frame: WebViewFrame) {
            super.bind(frame)

            // Shown on every bind and hidden only in onPageFinished, so it stays up until a page
            // finishes loading.
            progressBar.visibility = View.VISIBLE

            val value = frame.params.value
            if (value != null) {
                // As HTML, value is the markup itself and baseUrl resolves its relative links;
                // otherwise value is treated as a URL.
                if (frame.params.isAsHtml) {
                    val encoding = if (frame.params.isBase64Encoded) "base64" else defaultEncoding
                    webView.loadDataWithBaseURL(frame.params.baseUrl, value, "text/html", encoding, null)
                } else {
                    webView.loadUrl(value)
                }
            }
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    progressBar.visibility = View.GONE

                    // Injected JS
                    for (jsConfig in frame.params.injectedJsAndroid) {
                        // Null or blank scripts are skipped; each remaining script is wrapped in
                        // an immediately invoked function and run as a javascript: URL after every
                        // finished page, including pages reached inside the frame.
                        val value = jsConfig.script?.takeIf { it.isNotBlank() } ?: continue
                        webView.loadUrl("javascript:(function() { $value})()")
                    }
                }

                // Returning true stops the WebView from navigating by itself: a non-embedded frame
                // hands the link to an external activity, and an embedded one loads it into the
                // same view.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    if (!frame.isEmbedded) {
                        startActivity(request.url.toString(), view.context)
                    } else {
                        view.loadUrl(request.url.toString())
                    }
                    return true
                }

                // String-based overload of the same callback, with the same routing.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (!frame.isEmbedded) {
                        startActivity(url, view.context)
                    } else {
                        view.loadUrl(url)
                    }
                    return true
                }
            }

            applyWebViewSettings(frame.params.webSettings)
            // Set last; a null or disabled overlay makes the listener pass every touch through.
            userInteractionOverlayOnTouchListener.userInteractionOverlay = frame.params.userInteractionOverlay
        }

        /**
         * The tag lookup is a one-time guard. With no overlay, DOWN and MOVE are swallowed and
         * ACTION_UP adds the fragment synchronously via commitNow, so the next touch finds it and
         * is passed to the WebView.
         */
        protected open fun handleUserInteractionOverlayOnTouch(event: MotionEvent, userInteractionOverlay: UserInteractionOverlay): Boolean {
            if (fragmentManager == null) return false

            if (fragmentManager.findFragmentByTag(OVERLAY_FRAGMENT_TAG) == null) {
                if (event.action == MotionEvent.ACTION_UP) {
                    fragmentManager.beginTransaction()
                        .add(createOverlayFragment(userInteractionOverlay), OVERLAY_FRAGMENT_TAG)
                        .commitNowAllowingStateLoss()
                }
                // consume touches until the overlay fragment is added
                return true
            }

            return false
        }

        /**
         * Window coordinates of the WebView's content box. Example: WebView at (0, 200), measured
         * 1080x600, padding 16 → Rect(16, 216, 1064, 784). Before measurement the width and height
         * read as zero.
         */
        protected open fun getWebViewWindowArea(): Rect {
            val coordinatesOnScreen = IntArray(2).also { webView.getLocationInWindow(it) }
            return Rect(
                coordinatesOnScreen[0] + webView.paddingLeft,
                coordinatesOnScreen[1] + webView.paddingTop,
                coordinatesOnScreen[0] + webView.measuredWidth - webView.paddingRight,
                coordinatesOnScreen[1] + webView.measuredHeight - webView.paddingBottom)
        }

        protected open fun createOverlayFragment(userInteractionOverlay: UserInteractionOverlay): Fragment {
            return setupFocusOverlayFragment(FocusOverlayFragment(), userInteractionOverlay)
        }

        protected open fun setupFocusOverlayFragment(focusOverlayFragment: FocusOverlayFragment, userInteractionOverlay: UserInteractionOverlay): FocusOverlayFragment {
            // Color + Alpha
            Color.parseColor(userInteractionOverlay.colorOrDefault).let{
                // Alpha is clamped to 0..1 and scaled, e.g. 0.5 → 127 and 1.7 → 255; parseColor
                // throws IllegalArgumentException on a string it cannot parse.
                focusOverlayFragment.overlayColor = Color.argb(
                    (userInteractionOverlay.alphaOrDefault.coerceIn(0.0, 1.0) * 255).toInt(),
                    Color.red(it),
                    Color.green(it),
                    Color.blue(it)
                )
            }
            // Focus Area (WebView's rect)
            getWebViewWindowArea().apply {
                // Shifts the rect up by the status bar height, e.g. top 216 with a 63 px bar →
                // 153. A null height leaves the rect unchanged.
                val statusBarHeight = itemView.resources.getStatusBarHeightDimension()?.toInt() ?: 0
                top -= statusBarHeight
                bottom -= statusBarHeight
            }.apply {
                // The second apply only hands the shifted Rect to the fragment.
                focusOverlayFragment.focusArea = this
            }
            // Touch Listener
            focusOverlayFragment.focusTouchListener = { touchEvent -> webView.dispatchTouchEvent(touchEvent) }
            // The touch listener sends the fragment's touch events back into the WebView through
            // dispatchTouchEvent.
            return focusOverlayFragment
        }

        /**
         * With null settings, JavaScript and DOM storage default to on and multiple windows to
         * off. This method only ever sets FORCE_DARK_ON and never resets it, so a reused WebView
         * keeps whatever it last had.
         */
        protected open fun applyWebViewSettings(settings: WebSettings?) {
            webView.webChromeClient = WebChromeClient()
            webView.settings.apply {
                javaScriptEnabled = settings?.javascriptEnabled ?: true
                // uiModeHelper is lazy and needs a bound frame, so this method is only valid
                // during or after bind.
                if (versionChecker.isQOrNewer() && uiModeHelper.isDarkModeOn()) forceDark = android.webkit.WebSettings.FORCE_DARK_ON
                domStorageEnabled = settings?.domStorageEnabled ?: true
                setAppCacheEnabled(true)
                databaseEnabled = true
                setSupportMultipleWindows(settings?.multiWindowSupportEnabled ?: false)
            }
        }

        /**
         * Removes an open overlay when the frame disappears, so the overlay does not stay over
         * other content.
         */
        override fun onDisappear() {
            super.onDisappear()
            fragmentManager?.apply {
                findFragmentByTag(OVERLAY_FRAGMENT_TAG)?.let {
                    beginTransaction().remove(it).commitNowAllowingStateLoss()
                }
            }
        }

        override fun onDestroyView() {
            super.onDestroyView()
            webView.invalidate()
        }

        override fun unbind() {
            super.unbind()
            webView.invalidate()
        }

        override fun needsLifeCycle(): Boolean {
            return true
        }

        /**
         * WebView.onPause halts animations and extra processing while the frame is not partially
         * visible; onResume restarts them.
         */
        override fun onPartiallyVisibilityChange(partiallyVisible: Boolean) {
            super.onPartiallyVisibilityChange(partiallyVisible)
            if (partiallyVisible) {
                webView.onResume()
            } else {
                webView.onPause()
            }
        }

        /**
         * Start an Activity, a check is done to validate if an app is available to open
         *
         * @param url     The HREF of the content.
         * @param context The context used to start the Activity.
         */
        protected open fun startActivity(url: String, context: Context) {
            // When the check fails the link is only logged, yet shouldOverrideUrlLoading has still
            // returned true, so the WebView does not open it either.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            if (Util.isIntentSafe(intent, context)) {
                context.startActivity(intent)
            } else {
                Timber.e("No activity available to handle this intent")
            }
        }

        override fun needsVisibleObserver(): Boolean {
            return true
        }
    }

    class Factory : FrameFactory<WebViewFrameParams> {
        override fun paramClass(): Class<WebViewFrameParams> = WebViewFrameParams::class.java
        /**
         * Builds a new frame for each params object; typeKey "webview" is the key this factory is
         * registered under.
         */
        override fun make(context: Context, params: WebViewFrameParams): WebViewFrame {
            return WebViewFrame(context, params)
        }

        override fun typeKey(): String {
            return "webview"
        }
    }

    @Suppress("unused")
    class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        /**
         * viewTypeId is ignored because only one view type is offered.
         */
        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolder {
            val root = inflater.inflate(R.layout.web_view_frame, parent, false)
            return ViewHolder(root)
        }

        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_WEB_VIEW)
        }
    }

    /**
     * Injection target for the frame's init block; it is open so subclasses can extend it.
     */
    open class Injected {
        @Inject
        lateinit var uiModeHelper: UiModeHelper

        @Inject
        lateinit var versionChecker: VersionChecker
    }

    /**
     * While false, links leave the app through startActivity; only WebViewFrame and its subclasses
     * can change it.
     */
    protected var isEmbedded = false

    companion object {
        /**
         * The add, lookup and remove calls share this tag, so at most one overlay per fragment
         * manager is found and removed, even across several WebView frames in one activity.
         */
        protected const val OVERLAY_FRAGMENT_TAG = "webViewFrameOverlay"
        private const val VIEW_TYPE_WEB_VIEW = "WebViewFrame.VIEW_TYPE_WEB_VIEW"
    }
}
