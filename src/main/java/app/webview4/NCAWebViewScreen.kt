/*
 * Shows a web page inside a Compose screen with a top bar, using a native WebView whose visibility
 * follows a load-state value that the page callbacks update. NCAWebViewScreen wraps
 * NativeWebViewContent in a scaffold. The content builds the WebView once, sets cookies, and then
 * either restores a saved state from BundleCache, keyed by the URL, or loads the URL. The client
 * moves the state from loading to shown, or to an error screen whose retry reloads the URL. Each
 * link click goes through openUrlOrPdf, and on release the view's state is saved back to the cache
 * under the same key.
 */
package app.webview4

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.designsystem.theme.ExternalLinkOpener
import app.topbar.CentralAlignTopAppBarWithText
import app.webcontent.NAWebViewMetaData
import app.webview.WebViewEvent
import app.webview.WebViewUiState
import com.sylavel.prirovan.R
import timber.log.Timber
import webview.BundleCache
import webview.CookieHelper
import webview.WebViewDataLayerHelper

/**
 * Full-screen web page with a title bar. The title falls back to an empty string, but
 * webViewMetaData must be non-null, because the content reads it with a non-null assertion and
 * throws otherwise.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun NCAWebViewScreen(
    modifier: Modifier = Modifier,
    @DrawableRes navigationIcon: Int,
    onNavigationUpClicked: () -> Unit,
    webViewUiState: WebViewUiState,
    onPageFinished: (String?) -> Unit = {}
) {
    // System back runs the same callback as the navigation icon, so back leaves the screen instead
    // of stepping through the WebView's history.
    BackHandler(onBack = onNavigationUpClicked)
    Scaffold(
        topBar = {
            val title = webViewUiState.webViewMetaData?.screenTitle ?: ""
            CentralAlignTopAppBarWithText(
                text = title,
                textStyle = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
                navigationIconRes = navigationIcon,
                navigationIconContentDescription = "Navigation icon",
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary,
                onNavigationClick = onNavigationUpClicked
            )
        },
        content = { paddings ->
            Surface(
                modifier = modifier
                    .fillMaxSize()
                    .padding(paddings)
            ){
                NativeWebViewContent(
                    webViewMetaData = webViewUiState.webViewMetaData!!,
                    onPageLoaded = onPageFinished
                )
            }
        }
    )
}

/**
 * Hosts a WebView plus an overlay chosen by webViewEvent. Share shows a spinner, Back shows an
 * error screen with retry, and only Reload makes the WebView visible.
 */
@Composable
fun NativeWebViewContent(
    webViewMetaData: NAWebViewMetaData,
    listener: View.OnTouchListener? = null,
    onPageLoaded: (String?) -> Unit = {}
){

    // Starts as Close, so no overlay is drawn and the WebView stays invisible until the first page
    // finishes or a cached state is restored.
    var webViewEvent by remember {
        mutableStateOf<WebViewEvent>(WebViewEvent.Close)
    }
    // Kept so the retry button can reload into the same WebView that the factory created.
    var webViewRef by remember { mutableStateOf<WebView?>(null) }
    // This key is used both to read and to write BundleCache, so a later instance with the same
    // URL restores this one's state. A null URL falls back to one fixed key.
    val webViewFromCache = webViewMetaData.url ?: ""
    // The overlays are emitted before the AndroidView in the same parent, so they are seen only
    // while the WebView is set invisible.
    when (webViewEvent) {
        WebViewEvent.Share -> {
            LoadingScreen()
        }
        WebViewEvent.Back -> {
            ErrorScreen(
                onRetryClicked = {
                    webViewMetaData.url?.let { url ->
                        webViewRef?.loadUrl(url)
                    }
                }
            )
        }

        else -> { //Handle Web Content
        }
    }

    AndroidView(
            factory = { context ->
                WebView(context).apply {
                    layoutParams = android.view.ViewGroup.LayoutParams(
                            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                            android.view.ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    webChromeClient = object : WebChromeClient() {
                        override fun onProgressChanged(view: WebView, progress: Int) {
                        }
                    }
                    // These three settings come from the metadata. Zoom is always pinch-only:
                    // built-in zoom is on but the on-screen buttons are hidden.
                    settings.javaScriptEnabled = webViewMetaData.isJavascriptEnabled
                    settings.domStorageEnabled = webViewMetaData.isDomStorageEnabled
                    settings.setSupportMultipleWindows(webViewMetaData.isMultipleWindowsSupported)
                    settings.builtInZoomControls = true
                    settings.displayZoomControls = false
                    isHorizontalScrollBarEnabled = true
                    isVerticalScrollBarEnabled = true
                    webViewClient = object : WebViewClient() {
                        private val webViewConditionString = "nielsenappsdk://1"
                        private val webViewConditionString2 = "nielsenappsdk://0"
                        private val mindGamesString = "mind games"

                        // Nielsen SDK callback URLs are swallowed instead of loaded
                        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
                            return webViewConditionString == url || webViewConditionString2 == url
                        }

                        override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                request: WebResourceRequest?
                        ): Boolean {
                            // Returning true stops the WebView from navigating by itself. The URL
                            // is then loaded through openUrlOrPdf, with cookies refreshed first
                            // when the link shares the base URL's host. For example, a link to
                            // another host loads without resetting cookies.
                            request?.url?.let { url ->
                                if (isSameHost(url, webViewMetaData.url)) {
                                    CookieHelper.setCookies(url.toString(), webViewMetaData.cookieValues)
                                }
                                openUrlOrPdf(view, url.toString())
                            }
                            return true
                        }

                        override fun onPageFinished(webView: WebView?, url: String?) {
                            super.onPageFinished(webView, url)
                            // A failed load still reaches onPageFinished. This guard keeps the
                            // error screen up instead of revealing the broken page.
                            if (webViewEvent != WebViewEvent.Back) {
                                webViewEvent = WebViewEvent.Reload
                            }
                            onPageLoaded(url)
                            WebViewDataLayerHelper.fetchNetPlatform(webView)
                            Timber.d("Native WebView, Page Loaded for $url")

                        }

                        // Every navigation, including a retry, switches to the spinner. This also
                        // clears a previous error state.
                        override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {
                            super.onPageStarted(webView, url, bitmap)
                            WebViewDataLayerHelper.injectDataLayer(webView)
                            webViewEvent =  WebViewEvent.Share
                            Timber.d("Native WebView, Page Loading for $url")
                        }

                        override fun onReceivedError(
                                view: WebView,
                                request: WebResourceRequest?,
                                error: WebResourceError?
                        ) {
                            // Only a failure of the main URL switches to the error screen. If the
                            // request is null, the comparison uses the string "null" and does not
                            // match. An error on an image or script from another URL is ignored.
                            if (request?.url.toString() == webViewMetaData.url) {
                                webViewEvent = WebViewEvent.Back
                                Timber.d("Native WebView, Page Error for ${this@apply.url}")
                            }
                            super.onReceivedError(view, request, error)
                        }
                    }

                    // Cookies are set before loading or restoring, so the first request carries
                    // them.
                    webViewMetaData.url?.let { url ->
                        CookieHelper.setCookies(url, webViewMetaData.cookieValues)
                    }
                    val bundle = BundleCache.getBundle(webViewFromCache)
                    // A restored state is shown at once and reported as loaded. The loading state
                    // and the onPageStarted callback are not waited for.
                    if (bundle != null) {
                        restoreState(bundle)
                        webViewEvent = WebViewEvent.Reload
                        onPageLoaded(webViewMetaData.url)
                    } else {
                        webViewMetaData.url?.let { url -> loadUrl(url) }
                    }
                    webViewRef = this
                    listener?.let { setOnTouchListener(it) }
                }
            },
            modifier = Modifier.fillMaxSize(),
            onRelease = { webView ->
                val bundle = Bundle()
                webView.saveState(bundle)
                BundleCache.putBundle(webViewFromCache, bundle)
            },
            update = {
                Timber.d("Native WebView, webview visible $webViewEvent")
                it.visibility = if (webViewEvent == WebViewEvent.Reload) View.VISIBLE else View.INVISIBLE
            }
    )

}




/**
 * Full-size spinner of 100dp, centred over the area where the WebView would be.
 */
@Composable
fun LoadingScreen(
    modifier: Modifier = Modifier
) {
    Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
    ) {
        CircularProgressIndicator(
                modifier = modifier
                        .size(100.dp)
                        .align(Alignment.Center),
                color = MaterialTheme.colorScheme.secondary,
                strokeWidth = 5.dp
        )
    }
}

/**
 * Error message with a retry button. Both are centred horizontally in a column that is centred in
 * the available space.
 */
@Composable
fun ErrorScreen(modifier: Modifier = Modifier, onRetryClicked: () -> Unit) {
    Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
    ) {
        Column(
                modifier = modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            Text(
                    text = stringResource(R.string.unable_to_load_web_content),
                    modifier = modifier
                            .wrapContentWidth()
                            .align(Alignment.CenterHorizontally),
                    style = MaterialTheme.typography.bodyLarge
            )
            // The retry callback only starts a new load. The state leaves the error screen when
            // onPageStarted fires for that load.
            Button(
                    onClick = onRetryClicked,
                    modifier = modifier
                            .wrapContentWidth()
                            .align(Alignment.CenterHorizontally),
                    content = { Text(text = stringResource(R.string.try_again)) }
            )
        }
    }
}

private fun isSameHost(url: Uri, baseUrl: String?): Boolean {
    val host = url.host ?: return false
    val baseHost = baseUrl?.let { Uri.parse(it).host } ?: return false
    return host.equals(baseHost, ignoreCase = true)
}

/**
 * URLs ending in ".pdf" open in an external viewer, and all others load in the same WebView. The
 * check is case-sensitive and looks at the end of the whole string, so "doc.pdf?x=1" is loaded in
 * the WebView. If the view is null, nothing happens.
 */
private fun openUrlOrPdf(view: WebView?, url: String): Boolean {
    if (url.endsWith(".pdf")) {
        var pdfIntent = Intent(Intent.ACTION_VIEW)
        pdfIntent.setDataAndType(Uri.parse(url), "application/pdf")
        // Without a view there is no context to start an activity, so the PDF link is dropped.
        if (view != null) {
            try {
                view.context?.startActivity(pdfIntent)
            } catch (activityNotFoundException: ActivityNotFoundException) {
                // If no app handles the PDF intent, the link is passed to ExternalLinkOpener
                // instead, and the failure is logged.
                ExternalLinkOpener.open(view.context, Uri.parse(url))
                Timber.tag("webview: Pdf viewer is not installed").e(activityNotFoundException)
            }
        }
    } else {
        view?.loadUrl(url)
    }
    return true
}
