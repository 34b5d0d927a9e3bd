/*
 * Compose screen that hosts one WebView for a puzzle page beneath a back-button bar.
 * PuzzleWebViewScreen picks dark or light colours and, when a URL is present, embeds
 * PuzzleWebView. PuzzleWebView builds the WebView inside an AndroidView factory: it configures
 * settings, wires ConsoleLogClient, PuzzleWebViewClient and NativeBridge, loads the URL, and hands
 * the view to onViewCreated. Later recompositions reload only when the requested URL differs from
 * the one loaded. The injection, comment and navigation callbacks pass through unchanged to those
 * clients.
 */
package app.puzzle.ui

import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.logging2.Logger2

@Composable
private fun PuzzleWebViewContent(
    url: String,
    modifier: Modifier,
    onViewCreated: (WebView) -> Unit,
    onInject: (WebView) -> Unit,
    onLaunchComments: (String?, String?, String?, String?) -> Unit,
    onNavigatedAway: () -> Unit,
) {
    var isLoading by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // This holder is shared with PuzzleWebViewClient so its delayed diagnostic can reach the view.
    // remember keeps the same holder across recompositions.
    val webViewState = remember { mutableStateOf<WebView?>(null) }
    // The count survives recomposition, so it tracks how often the factory has run while this call
    // site stays in composition.
    var counter by remember { mutableIntStateOf(0) }

    // The effect is keyed on url, so a URL change disposes the previous effect and starts a new
    // one.
    DisposableEffect(url) {
        Logger2.forest.verbose("🔄 PuzzleWebView DisposableEffect for URL: $url")
        WebViewDisposable()
    }

    AndroidView(
        factory = { ctx ->
            counter += 1
            val now = System.currentTimeMillis()
            Logger2.forest.verbose("🏭 WebView FACTORY called (#$counter) at $now")

            if (counter > 1) {
                Logger2.forest.debug("⚠️⚠️⚠️ WebView RECREATED! This should only happen once! ⚠️⚠️⚠️")
            }

            WebView(ctx).apply {
                                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                                settings.apply {
                    // JavaScript is required for injection, the probes and the bridge. DOM storage
                    // and database give pages their web storage.
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    databaseEnabled = true
                    useWideViewPort = true
                    loadWithOverviewMode = true

                                        // Button and pinch zoom are both off, which leaves sizing
                                        // to the wide viewport and overview mode set above.
                                        setDisplayZoomControls(false)
                    builtInZoomControls = false
                    setSupportZoom(false)

                                        cacheMode = WebSettings.LOAD_DEFAULT
                    // Secure pages may not load insecure subresources, and file and content URIs
                    // are blocked below.
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

                                        allowFileAccess = false
                    allowContentAccess = false
                }

                                setLayerType(View.LAYER_TYPE_HARDWARE, null)

                webChromeClient = ConsoleLogClient()

                                // The client captures the url this view was created with, so its
                                // navigation-away check keeps comparing against that URL even if
                                // update later loads another.
                                webViewClient = PuzzleWebViewClient(onInject, url, onNavigatedAway, webViewState)

                Logger2.forest.verbose("🌐 Loading URL: $url")

                // The interface is added before loadUrl because a registered interface only
                // appears to pages loaded after registration. Pages reach it as window.Android.
                addJavascriptInterface(NativeBridge(onLaunchComments), "Android")

                loadUrl(url)
                // The factory runs on the main thread, so page callbacks that read webViewState
                // are handled after this assignment.
                webViewState.value = this
                onViewCreated(this)
            }
        },
        update = { webView ->
            Logger2.forest.verbose("🔄 AndroidView UPDATE called")
            if (webView.url != url && url.isNotBlank()) {
                // A blank url never triggers a load, and matching the current URL avoids reloading
                // the same page on every update.
                Logger2.forest.verbose("🔄 URL changed, reloading: $url")
                webView.loadUrl(url)
            }
        },
        modifier = modifier
    )
}
/**
 * Public entry point that forwards every argument unchanged to the private content composable.
 */
@Composable
fun PuzzleWebView(
    url: String,
    modifier: Modifier = Modifier,
    onViewCreated: (WebView) -> Unit,
    onInject: (WebView) -> Unit,
    onLaunchComments: (contentId: String?, name: String?, path: String?, link: String?) -> Unit,
    onNavigatedAway: () -> Unit
) {
    PuzzleWebViewContent(
        url = url,
        modifier = modifier,
        onViewCreated = onViewCreated,
        onInject = onInject,
        onLaunchComments = onLaunchComments,
        onNavigatedAway = onNavigatedAway
    )
}

@Composable
private fun PuzzleWebViewScreenContent(
    url: String?,
    title: String,
    backgroundColor: Color,
    onBack: () -> Unit,
    onViewCreated: (WebView) -> Unit,
    onInject: (WebView) -> Unit,
    onLaunchComments: (contentId: String?, name: String?, path: String?, link: String?) -> Unit,
    onNavigatedAway: () -> Unit
) {
        var isLoading by remember { mutableStateOf(true) }
        Logger2.forest.verbose("🎨 Background Color compose: $backgroundColor")
        val isDarkTheme = isSystemInDarkTheme()

        // Dark theme replaces the caller's colour with pure black; light theme keeps the caller's
        // colour.
        val backgroundColor = if (isDarkTheme) {
                Color(0xFF000000)
            } else {
                backgroundColor
            }

        // Icon tint is set to contrast with the dark or light background.
        val iconTint = if (isDarkTheme) Color.White else Color.Black
        val topBarBackground = if (isDarkTheme) Color.Black else Color.White
        val topBarText = if (isDarkTheme) Color.White else Color.Black
        val loadingBackground = if (isDarkTheme) Color(0xFF1C1B1F) else backgroundColor

        Surface(
            modifier = Modifier.fillMaxSize(),
            color = backgroundColor
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding()
            ) {
                                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(backgroundColor)
                        .padding(start = 4.dp, end = 4.dp, bottom = 4.dp)
                ) {
                    IconButton(
                        onClick = onBack,
                        modifier = Modifier.align(Alignment.CenterStart)
                    ) {
                        BackButtonContent(iconTint)
                    }
                }

                                Box(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    if (url != null) {
                        // Because the key is constant, the group's identity never changes, so the
                        // remembered counter and webViewState stay with the same AndroidView.
                        key("puzzle_webview") {
                            PuzzleWebView(
                                url = url,
                                modifier = Modifier.fillMaxSize(),
                                onViewCreated = onViewCreated,
                                onInject = onInject,
                                onLaunchComments = onLaunchComments,
                                onNavigatedAway = onNavigatedAway
                            )
                        }
                    } else {
                        // With no URL, the area under the back bar stays empty and only a debug
                        // line is logged.
                        Logger2.forest.debug("No URL provided!")
                    }
                }
            }
        }
}
/**
 * Public screen entry point that forwards all arguments to the private content composable.
 */
@Composable
fun PuzzleWebViewScreen(
    url: String?,
    title: String,
    backgroundColor: Color,
    onBack: () -> Unit,
    onViewCreated: (WebView) -> Unit,
    onInject: (WebView) -> Unit,
    onLaunchComments: (contentId: String?, name: String?, path: String?, link: String?) -> Unit,
    onNavigatedAway: () -> Unit
) {
    PuzzleWebViewScreenContent(
        url = url,
        title = title,
        backgroundColor = backgroundColor,
        onBack = onBack,
        onViewCreated = onViewCreated,
        onInject = onInject,
        onLaunchComments = onLaunchComments,
        onNavigatedAway = onNavigatedAway
    )
}
