/*
 * Shows a URL in a full-screen AdvancedWebView hosted through AndroidView, and overlays a
 * LoadingScreen while a page loads. A remembered Boolean state links the composable and the
 * WebViewClient: the client's page callbacks write it, and the composable reads it to decide
 * whether to draw the overlay. The view is configured and the URL is loaded once, inside the
 * AndroidView factory.
 */
package games.ui

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.app.singlewebview.ui.AdvancedWebView
import designsystem.components.LoadingScreen

@Composable
fun GamesWebView(gamesUrl: String) {
    // Starts as false, so nothing covers the view until the client reports onPageStarted.
    val loading = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        run {
            // The factory runs only when the view is created, and no update block is given, so a
            // later change to gamesUrl does not reload the page.
            AndroidView(
                factory = { context ->
                    AdvancedWebView(context).apply {
                        layoutParams =
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                            )
                        isScrollContainer = true
                        webViewClient = webViewClientFor(loading)
                        settings.apply {
                            loadsImagesAutomatically = true
                            javaScriptEnabled = true
                            // Uses cached resources whenever they exist, even if they have
                            // expired, and goes to the network only when nothing is cached.
                            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                            domStorageEnabled = true
                            setSupportZoom(true)
                            loadWithOverviewMode = true
                            useWideViewPort = false
                            builtInZoomControls = true
                            displayZoomControls = false
                            allowFileAccess = true
                            allowContentAccess = true
                        }
                        loadUrl(gamesUrl)
                    }
                },
                modifier =
                    Modifier.fillMaxSize(),
            )
        }
        // Placed after the AndroidView in the same Box, so the centered overlay is drawn on top of
        // the web content.
        if (loading.value) {
            LoadingScreen()
        }
    }
}

fun webViewClientFor(loading: MutableState<Boolean>): WebViewClient = createWebViewClient(loading)

// Sets the loading flag while a page is loading and clears it once the page has finished.
private fun createWebViewClient(loading: MutableState<Boolean>): WebViewClient =
    object : WebViewClient() {
        override fun onPageFinished(
            view: WebView?,
            url: String?,
        ) {
            super.onPageFinished(view, url)
            loading.value = false
        }

        // Called for each page load the WebView starts, so the overlay also comes back on later
        // navigations and not just on the first load.
        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?,
        ) {
            super.onPageStarted(view, url, favicon)
            loading.value = true
        }
    }
