/*
 * Renders embed markup passed in as src inside a WebView that is hosted in Compose. TikTokWebView
 * wraps src in a minimal HTML page, remembers one WebView built by rememberWebView, and places it
 * in a vertical LinearLayout through AndroidView. Pages load with a tiktok.com base URL, so
 * relative resources and scripts resolve against that origin. The client from createWebViewClient
 * calls WebViewDataLayerHelper.fetchNetPlatform as pages load and passes link navigation to
 * ExternalLinkOpener. On leaving composition, one effect destroys the WebView and another empties
 * the LinearLayout recorded in the LayoutHolder.
 */
package ralmero

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.designsystem.theme.ExternalLinkOpener
import app.designsystem.theme.disableForceDark
import state.WebViewState
import layout.observer.LayoutHolder
import webview.WebViewDataLayerHelper

@Composable
fun TikTokWebView(src: String) {
    val webViewState = remember { WebViewState() }
    val isLoading = remember { mutableStateOf(true) }

    val isDarkMode = isSystemInDarkTheme()

    // Rebuilt on every recomposition. src is interpolated without escaping, so the caller's markup
    // becomes the page body exactly as given.
    val html = """
        <html>
          <head>
            <meta name='viewport' content='width=device-width, initial-scale=1, user-scalable=yes' />
            <style>
              img { max-width: 100%; }
              .snapchat { min-height: 400px; border: 0; width: 100%; }
            </style>
          </head>
          <script>
            window.ndm = window.ndm ? window.ndm: {};
          </script>
        
          <body>$src</body>
        </html>
    """.trimIndent()

    // Seeded once with the first html. It then records which markup the WebView holds, so the
    // effect below can tell whether a reload is needed.
    val htmlState = remember { mutableStateOf(html) }

    val layoutObserver = remember { LayoutHolder() }

    if (!htmlState.value.isNullOrEmpty()) {

        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(16.dp)
            ,
            contentAlignment = Alignment.Center
        ) {
            // Because rememberWebView wraps construction in remember, the WebView is built once
            // per composition slot, and its arguments are read only at that first build.
            val webView = rememberWebView(LocalContext.current, htmlState, isDarkMode)
            // Keyed on html, so this reruns only when src produces a different page. On first
            // launch htmlState already equals html, so nothing reloads. If src changes from A to
            // B, html differs, the state is updated and B is loaded into the same WebView.
            LaunchedEffect(html) {
                if (htmlState.value != html) {
                    htmlState.value = html
                    webView.loadDataWithBaseURL("https://www.tiktok.com", html, "text/html", "utf-8", null)
                }
            }

            // Keyed on Unit, so destroy runs once, when this Box leaves composition.
            DisposableEffect(Unit) {
                onDispose {
                    webView.destroy()
                }
            }

            // Detaches the WebView from the LinearLayout that the factory stored. If the holder
            // yields null, the safe call skips the removal.
            DisposableEffect(layoutObserver) {
                onDispose {
                    val container = layoutObserver.get() as LinearLayout?
                    container?.removeAllViews()
                }
            }

            AndroidView(
                factory = { context ->
                    LinearLayout(context).apply {
                        orientation = LinearLayout.VERTICAL

                        // Stored so the disposal effect can reach this container. The factory runs
                        // once, so only this instance is held.
                        layoutObserver.set(this)

                        addView(webView)
                    }
                }
            )


        }
    }
}

@Composable
private fun rememberWebView(context: Context, html: MutableState<String>, darkTheme: Boolean): WebView {
    return remember {
        WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Passing true also clears disk-cached files, so each newly built WebView fetches
            // embed resources fresh.
            clearCache(true)
            isScrollContainer = true
            webChromeClient = WebChromeClient()
            webViewClient = createWebViewClient(context)

            setLayerType(View.LAYER_TYPE_HARDWARE, null)

            disableForceDark(this)

            settings.apply {
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                javaScriptEnabled = true
                userAgentString = "Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17"
                domStorageEnabled = true
                loadsImagesAutomatically = true
                defaultTextEncodingName = "UTF-8"
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                useWideViewPort = false
                (settings).setSupportZoom(false)
            }

            scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false

            // The initial load happens here, at construction, from the seeded state value. Later
            // changes are loaded by the LaunchedEffect in TikTokWebView.
            loadDataWithBaseURL("https://www.tiktok.com", html.value, "text/html", "utf-8", null)
        }
    }
}

private fun createWebViewClient(context: Context): WebViewClient {
    return object : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            // This call is also made in onPageStarted, so every page load triggers it twice, once
            // at the start and once at the finish.
            WebViewDataLayerHelper.fetchNetPlatform(view)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            WebViewDataLayerHelper.fetchNetPlatform(view)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Links are always handed off instead of navigating inside the embed
            request?.url?.let { uri ->
                ExternalLinkOpener.open(view!!.context, uri)
            }
            // Returning true stops the WebView from navigating for every request. Requests with a
            // null request or URL are simply dropped without being opened.
            return true
        }
    }
}
