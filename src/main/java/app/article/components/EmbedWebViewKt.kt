/*
 * Hosts an embed WebView taken from a FrameLayout container inside Compose and configures it for
 * JavaScript, downloads, auth and analytics. After each page load, an injected script reports
 * whether the page's main scroller is at the top, the bottom or mid-scroll. It reports through the
 * Android bridge into the shared scrollEdgeStates map. On every touch event, handleEmbedTouch
 * reads that map to decide whether the parent may intercept the gesture. Link taps after the first
 * load go through handleUri, and blob and PDF downloads are routed to a PDF viewer.
 */
package app.article.components

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.article.R
import java.io.File
import java.io.FileOutputStream
import java.util.WeakHashMap
import kotlin.math.abs
import embeds.ArticleEmbedCallback
import personalisation.PersonalisationFilters
import app.auth.AuthManager
import hosts.HostAllowlist
import mappers.toAnalyticsData
import ralmero.ArticleCustomContentWebView
import app.logging2.Logger2
import webanalytics.injectAnalytics
import webanalytics.setAuthToken

/**
 * Last reported scroll edge per WebView, normalized by storeScrollEdgeState to top, bottom or
 * move. Weak keys let a detached WebView be collected without removal. Written on the main thread
 * via view.post and read by the touch listener.
 */
private val scrollEdgeStates = WeakHashMap<WebView, String?>()

/**
 * Falls back to ArticleCustomContentWebView when the container has no direct WebView child.
 * Otherwise it hands the container to AndroidView and reconfigures the WebView on every update
 * pass.
 */
@Composable
fun CustomWebViewWithCallback(
    customWebViewContainer: FrameLayout,
    capiId: String,
    articleEmbedCallback: ArticleEmbedCallback,
    url: String? = null,
    embedId: String? = null,
    pageTitle: String? = null,
    story: NewsStory? = null,
    embedKind: String? = null,
    onScrollTo: ((String) -> Unit)? = null,
) {
    // Keyed on the container, so the flag survives recomposition but starts false for a different
    // container. handleEmbedTouch sets it on the first ACTION_DOWN.
    val hasRecordedClickState = remember(customWebViewContainer) {
        mutableStateOf(false)
    }

    val webView = remember(customWebViewContainer) {
        findWebView(customWebViewContainer)
    }

    if (webView == null) {
        Logger2.debug("ComposeUpdate EnhancedCustomContentWebView: WebView not found inside FrameLayout container.")

        ArticleCustomContentWebView(customWebViewContainer)
        return
    }

    // factory first detaches the container from any earlier parent, since a View can have only one
    // parent and adding it again would throw. update reapplies every setting, client and bridge
    // each time it runs.
    AndroidView(
        factory = { customWebViewContainer.apply { if (parent != null) (parent as ViewGroup).removeView(this) } },
        update = { frameLayout -> webView.configureWebView(capiId, articleEmbedCallback, url, embedId, pageTitle, story, embedKind, onScrollTo, hasRecordedClickState)
        })
}

@SuppressLint("SetJavaScriptEnabled")
private fun WebView.configureWebView(
    capiId: String,
    articleEmbedCallback: ArticleEmbedCallback,
    url: String?,
    embedId: String?,
    pageTitle: String?,
    story: NewsStory?,
    embedKind: String?,
    onScrollTo: ((String) -> Unit)?,
    hasRecordedClickState: MutableState<Boolean>,
) {
    val view = this
    // Read and written straight back so the map holds a normalized value. A WebView not yet in the
    // map gets move.
    val previousScrollEdgeState = view.getScrollEdgeState()
    storeScrollEdgeState(view, previousScrollEdgeState)

    webChromeClient = WebChromeClient()
    settings.javaScriptEnabled = true
    settings.useWideViewPort = true
    settings.loadWithOverviewMode = true
    isVerticalScrollBarEnabled = false
    isHorizontalScrollBarEnabled = false
    isFocusable = true
    isFocusableInTouchMode = true

    applyDarkMode(view)

    // Cached responses are used even when stale; the network is used only on a cache miss.
    settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
    settings.domStorageEnabled = true

    settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

    setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
        onDownloadStart(view, url, userAgent, contentDisposition, mimetype, contentLength)
    }
    // Exposed as window.android; the blob script in onDownloadStart calls saveBlobToFile with a
    // base64 payload. Bridge methods run on a WebView background thread, not the main thread.
    addJavascriptInterface(object {
        @JavascriptInterface
        fun saveBlobToFile(base64Data: String) {
            saveBase64Pdf(base64Data, view.context)
        }
    }, "android")

    // Exposed as window.Android, which differs from the bridge above only in case. post moves the
    // map write onto the main thread, where the touch listener reads it.
    addJavascriptInterface(object {
        @JavascriptInterface
        fun onScrollEdge(position: String) {
            view.post { storeScrollEdgeState(view, position) }
        }
    }, "Android")

    webViewClient = object : WebViewClient() {
        // Stays false until the first onPageFinished, so navigations during the initial load,
        // including redirects, stay inside the WebView. Later navigations go through handleUri.
        private var pageFinished = false

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return if (pageFinished) handleUri(view, request.url) else false
        }

        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Variant for older platform versions; before the first page finishes, it defers to
            // the default, which lets the WebView load the URL.
            return if (pageFinished) handleUri(view, url.toUri()) else super.shouldOverrideUrlLoading(view, url)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view,url,favicon)
            val authManager = AuthManager.getInstanceFor(view.context)
            // The ID token is pushed into the page only when the page's host is in the allowlist.
            if (HostAllowlist.getAllowedHosts(view.context).contains(url.toUri().host)) setAuthToken(view, authManager.idToken)
            val pagePrefix = view.resources.getString(R.string.analytics_page_name_prefix)
            injectAnalytics(view, pagePrefix, pageTitle, story?.toAnalyticsData(), AuthManager.getInstanceFor(view.context).idToken)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            pageFinished = true
            view.clearCache(true)
            // Blocks interception by its own parent; handleEmbedTouch then overrides this per
            // event.
            this@configureWebView.requestDisallowInterceptTouchEvent(true)
            // Reinjected after every load; the script's window flag makes a repeat injection only
            // rerun the check.
            injectScrollEdgeScript(view)
        }
    }

    // Pixels a finger must travel vertically before the gesture counts as a drag rather than a
    // tap.
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    val touchState = TouchState()

    // handleEmbedTouch returns false, so the WebView still receives every event for its own
    // scrolling and clicks.
    setOnTouchListener { _, event ->
        handleEmbedTouch(
            touchState = touchState,
            hasRecordedClickState = hasRecordedClickState,
            articleEmbedCallback = articleEmbedCallback,
            url = url,
            embedId = embedId,
            embedKind = embedKind,
            touchSlop = touchSlop,
            view = view,
            event = event,
        )
    }
    // Forwards login and register requests from page script, exposed as window.login and
    // window.register, to the callback.
    val articleEmbedWebInterface = object {
        @JavascriptInterface
        fun sendNativeLoginAction(context: String) {
            articleEmbedCallback.onNativeLogin(context)
        }
    }
    addJavascriptInterface(articleEmbedWebInterface, "login")

    val articleEmbedRegisterWebInterface = object {
        @JavascriptInterface
        fun sendNativeRegisterAction(context: String) {
            articleEmbedCallback.onNativeRegister(context)
        }
    }
    addJavascriptInterface(articleEmbedRegisterWebInterface, "register")

    // window.Embeds.scrollToTop passes its argument to onScrollTo and does nothing when no handler
    // was given.
    val scrollToWebInterface = object {
        @JavascriptInterface
        fun scrollToTop(s: String) {
            onScrollTo?.invoke(s)
        }
    }
    addJavascriptInterface(scrollToWebInterface, "Embeds")
}

/**
 * Only blob URLs and the PDF mime type lead to any action.
 */
private fun onDownloadStart(
    view: WebView,
    url: String,
    userAgent: String,
    contentDisposition: String,
    mimetype: String,
    contentLength: Long,
) {
    when {
        // A blob URL is readable only inside the page, so script fetches it there and reads it as
        // a data URL. It then passes the part after the comma to saveBlobToFile. Example:
        // data:application/pdf;base64,AAAA passes AAAA.
        url.startsWith("blob:") -> {
            view.evaluateJavascript(
                "(async function() {" +
                    "  const response = await fetch('$url');" +
                    "  const blob = await response.blob();" +
                    "  const reader = new FileReader();" +
                    "  reader.onload = function() {" +
                    "    window.android.saveBlobToFile(reader.result.split(',')[1]);" +
                    "  };" +
                    "  reader.readAsDataURL(blob);" +
                    "})()",
                null,
            )
        }

        // A remote PDF is handed to an external viewer by URL, with no local copy.
        mimetype == "application/pdf" -> {
            openPdfIntent(url, view.context, view)
        }
    }
}

/**
 * Lets the page scroll internally until its scroller reaches an edge, then lets the outer
 * container take over, and reports taps. The final requestDisallowInterceptTouchEvent call decides
 * each event, replacing the per-action calls before it.
 */
private fun handleEmbedTouch(
    touchState: TouchState,
    hasRecordedClickState: MutableState<Boolean>,
    articleEmbedCallback: ArticleEmbedCallback,
    url: String?,
    embedId: String?,
    embedKind: String?,
    touchSlop: Int,
    view: WebView,
    event: MotionEvent,
): Boolean {
    view.parent?.requestDisallowInterceptTouchEvent(true)

    when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
            view.parent?.requestDisallowInterceptTouchEvent(false)
            touchState.downY = event.y
            touchState.lastY = event.y
            touchState.moved = false
            if (hasRecordedClickState.value.not()) hasRecordedClickState.value = true
        }

        MotionEvent.ACTION_MOVE -> {
            view.parent?.requestDisallowInterceptTouchEvent(true)
        }

        MotionEvent.ACTION_UP -> {
            view.parent?.requestDisallowInterceptTouchEvent(false)
            // A tap is an up whose vertical travel never exceeded touchSlop. Horizontal travel
            // isn't tracked, so a sideways swipe still counts as a click.
            if (!touchState.moved) {
                articleEmbedCallback.onEmbedClick(url, embedId, embedKind)
            }
        }

        MotionEvent.ACTION_CANCEL -> {
            view.parent?.requestDisallowInterceptTouchEvent(false)
        }
    }
    // On ACTION_DOWN, lastY was just set, so deltaY is 0.
    val deltaY = event.y - touchState.lastY
    touchState.lastY = event.y

    // Example: with touchSlop 24, a down at y=100 and a move to y=130 give totalDy 30. moved
    // becomes true, so the later up is no click.
    if (!touchState.moved) {
        val totalDy = event.y - touchState.downY
        if (abs(totalDy) > touchSlop) {
            touchState.moved = true
        }
    }

    // A finger moving down (positive deltaY) gives direction -1; zero delta counts as 1.
    val direction = if (deltaY > 0f) -1 else 1
    val edge = view.getScrollEdgeState()
    // Example: at top, a finger moving up gives direction 1, so the parent is blocked, while
    // pulling down releases it. At the bottom it is the reverse. Mid-scroll always keeps the
    // gesture.
    val shouldDisallow = when (edge) {
        "top" -> direction > 0
        "bottom" -> direction < 0
        "move" -> true
        else -> false
    }
    view.parent?.requestDisallowInterceptTouchEvent(shouldDisallow)
    return false
}

/**
 * Installs listeners that track the page's main scroller and report top, bottom or move to
 * window.Android.onScrollEdge. A given cssSelector chooses the scroller directly.
 */
private fun injectScrollEdgeScript(view: WebView, cssSelector: String? = null) {
    val scriptSource = buildString {
        append("javascript:(function(){")
        append("if(window.__androidScrollEdgeListenerAdded){if(window.__checkAndroidScrollEdge)window.__checkAndroidScrollEdge();return;}")
        append("window.__androidScrollEdgeListenerAdded=true;")
        append("window.__lastAndroidScrollEdge=null;window.__lastAndroidMoveTs=0;window.__androidEdgeEpsilon=8;")
        // move reports are throttled to one per 60 ms; top and bottom are sent only when they
        // differ from the last report.
        append("function send(pos){if(!window.Android||!window.Android.onScrollEdge)return; if(pos==='move'){var now=Date.now();if((now-window.__lastAndroidMoveTs)>=60){window.__lastAndroidMoveTs=now;window.__lastAndroidScrollEdge='move';window.Android.onScrollEdge(pos);}return;} if(window.__lastAndroidScrollEdge!==pos){window.__lastAndroidScrollEdge=pos;window.Android.onScrollEdge(pos);}}")
        append("function isScrollable(el){if(!el||el===window)return false;var cs=getComputedStyle(el);if(cs.display==='none'||cs.visibility==='hidden')return false;var oy=cs.overflowY;if(!(oy==='auto'||oy==='scroll'))return false;return (el.scrollHeight-el.clientHeight)>1;}")
        // Backslashes and quotes are escaped for the quoted JS string, and __NULL__ marks no
        // selector. Order tried: the selector's match, then the document scroller if it can
        // scroll. Next comes the scrollable element over half visible with the largest visible
        // height times client height. Last is the one with the most overflow.
        append("function pickPrimaryScroller(){var sel='${(cssSelector ?: "__NULL__").replace("\\", "\\\\").replace("'", "\\'")}'; if(sel&&sel!=='__NULL__'){var q=null;try{q=document.querySelector(sel);}catch(e){q=null;}if(q)return q;} var se=document.scrollingElement||document.documentElement||document.body; if(se&&(se.scrollHeight-se.clientHeight)>1)return se; var all=document.querySelectorAll('*');var cands=[]; for(var i=0;i<all.length;i++){if(isScrollable(all[i]))cands.push(all[i]);} if(cands.length){var vpH=window.innerHeight||document.documentElement.clientHeight;var best=null,bestScore=-1;  for(var j=0;j<cands.length;j++){var el=cands[j];var r=el.getBoundingClientRect();var vis=Math.max(0,Math.min(r.bottom,vpH)-Math.max(r.top,0));var score=vis*el.clientHeight;var minVis=0.5*Math.min(r.height,vpH);if(vis>minVis&&score>bestScore){bestScore=score;best=el;}}  if(best)return best;  cands.sort(function(a,b){return (b.scrollHeight-b.clientHeight)-(a.scrollHeight-a.clientHeight);});  return cands[0]; } return se;}")
        append("var scroller=null;")
        // A scroll range of 8 px or less counts as top. Example: sh 2000, ch 800 and st 1195 leave
        // 5 px to the end, so bottom is sent.
        append("function checkScroll(){ if(!scroller||!document.body.contains(scroller)||!isScrollable(scroller)){   scroller=pickPrimaryScroller(); } var st,ch,sh; if(scroller){st=scroller.scrollTop;ch=scroller.clientHeight;sh=scroller.scrollHeight;} else{st=window.pageYOffset||document.documentElement.scrollTop||document.body.scrollTop||0;ch=window.innerHeight||document.documentElement.clientHeight;sh=Math.max(document.body.scrollHeight,document.documentElement.scrollHeight);} var eps=window.__androidEdgeEpsilon||8; if((sh-ch)<=eps){send('top');return;} var atTop=st<=eps;var atBottom=(sh-(st+ch))<=eps; if(atTop){send('top');return;}if(atBottom){send('bottom');return;}send('move');}")
        // Capture listeners see scrolls of nested elements, whose scroll events don't bubble; such
        // an element becomes the tracked scroller.
        append("function onAnyScroll(e){ var t=e&&e.target; if(t&&t!==document&&t!==document.body&&t!==document.documentElement&&isScrollable(t)){   scroller=t; } checkScroll();}")
        append("window.__checkAndroidScrollEdge=checkScroll;")
        append("window.addEventListener('scroll',onAnyScroll,{passive:true,capture:true});")
        append("document.addEventListener('scroll',onAnyScroll,{passive:true,capture:true});")
        append("window.addEventListener('resize',checkScroll,{passive:true});")
        append("window.addEventListener('touchend',checkScroll,{passive:true,capture:true});")
        append("window.addEventListener('touchcancel',checkScroll,{passive:true,capture:true});")
        // DOM changes, resizes, touch ends and a 180 ms poll retrigger the check, catching reflows
        // that fire no scroll event.
        append("try{var mo=new MutationObserver(function(){checkScroll();});mo.observe(document.documentElement,{childList:true,subtree:true,attributes:true});}catch(e){}")
        append("try{if(window.__androidScrollEdgeInterval)clearInterval(window.__androidScrollEdgeInterval);}catch(e){}")
        append("window.__androidScrollEdgeInterval=setInterval(checkScroll,180);")
        append("scroller=pickPrimaryScroller();checkScroll();")
        append("})();")
    }
    view.evaluateJavascript(scriptSource, null)
}

/**
 * Defaults to move, which keeps the gesture inside the WebView.
 */
private fun WebView.getScrollEdgeState(): String = scrollEdgeStates[this] ?: "move"

/**
 * Returns the first direct WebView child; grandchildren aren't searched.
 */
fun findWebView(frameLayout: FrameLayout): WebView? {
    for (i in 0 until frameLayout.childCount) {
        val child = frameLayout.getChildAt(i)
        if (child is WebView) {
            return child
        }
    }
    return null
}

/**
 * The authority must match a FileProvider declared for the app that covers filesDir.
 */
private fun Context.openPdfFromFile(file: File) {
    val uri = FileProvider.getUriForFile(this, this.packageName + ".fileprovider", file)
    launchPdfViewer(uri, this)
}

/**
 * true means the navigation leaves the WebView: a match link opened in a browser, a URL ending
 * with any personalisation filter (dropped without opening anything), or a URL an installed
 * activity handles. false lets the WebView load it.
 */
private fun handleUri(view: WebView, uri: Uri): Boolean = when {
    view.context.openMatchInBrowser(uri) -> true

    PersonalisationFilters.getFilters(view.context).any { uri.toString().endsWith(it) } -> true

    else -> {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val packageManager = view.context.packageManager

        // A null packageManager or an empty result both fall through to false.
        val canHandleIntent = packageManager?.queryIntentActivities(intent, 0)

        if (!canHandleIntent.isNullOrEmpty()) {
            view.context.startActivity(intent)
            true
        } else {
            false
        }
    }
}

private fun launchPdfViewer(uri: Uri, context: Context) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        // Read permission lets the viewer open the FileProvider URI.
        setDataAndType(uri, "application/pdf")
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }


    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, "No PDF viewer installed", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Links containing /match?matchid= go to a browser: the selector limits resolution to apps that
 * handle https URLs.
 */
private fun Context.openMatchInBrowser(uri: Uri): Boolean {
    if (uri.toString().contains("/match?matchid=")) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                selector = Intent(Intent.ACTION_VIEW, "https://".toUri())
            }
            this.startActivity(intent)
            return true
        } catch (error: Exception) {
            Logger2.error(error, "Exception- Failed to open browser")
            return false
        }
    }
    return false
}

/**
 * Each blob download overwrites the same blob_generated.pdf in internal storage, then opens it.
 * Any failure is only printed.
 */
private fun saveBase64Pdf(base64Data: String, context: Context) {
    try {
        // Decode base64 string to byte array
        val pdfBytes = Base64.decode(base64Data, Base64.DEFAULT)

        // Save PDF to local storage
        val pdfFile = File(context.filesDir, "blob_generated.pdf")
        FileOutputStream(pdfFile).use { fos ->
            fos.write(pdfBytes)
        }

        // Open PDF with default viewer
        context.openPdfFromFile(pdfFile)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun openPdfIntent(url: String?, context: Context?, view: View) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(url?.toUri(), "application/pdf")
        // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
        flags = Intent.FLAG_ACTIVITY_NO_HISTORY
    }
    try {
        view.context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(view.context, "No PDF viewer installed", Toast.LENGTH_SHORT).show()
    }
}

/**
 * Gesture state shared across one listener's events: y at down, y of the previous event, and
 * whether travel passed touchSlop.
 */
private data class TouchState(
    var downY: Float = 0f,
    var lastY: Float = 0f,
    var moved: Boolean = false,
)

private fun storeScrollEdgeState(view: WebView, state: String?) {
    /**
     * null and any unknown value become move.
     */
    val normalized = when (state) {
        "top", "bottom", "move" -> state
        else -> "move"
    }
    scrollEdgeStates[view] = normalized
}

/**
 * Follows the app's night mode, not the page's. Algorithmic darkening is preferred, with force
 * dark used where only that feature exists; in light mode nothing is changed.
 */
fun applyDarkMode(webView: WebView) {
    val isDarkTheme = (webView.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    if (isDarkTheme) {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.settings, true)
        } else if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_ON)
        }
    }
}
