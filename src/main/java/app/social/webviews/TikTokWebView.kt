/*
 * Shows an HTML fragment inside a WebView that is hosted in Compose. The fragment is wrapped in a
 * fixed page template and loaded against the tiktok.com base URL. rememberWebView builds and
 * configures one AdvancedWebView per composition and loads the first page. TikTokContent reloads
 * the page when the template text changes and places the view in a LinearLayout through
 * AndroidView. When the composable leaves the composition, it destroys the view and empties the
 * layout. Link requests that leave the page go to createWebViewListener, which starts a view
 * intent for a fixed app package and falls back to any handler.
 */
package app.social.webviews

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.app.singlewebview.ui.AdvancedWebView
import layout.observer.LayoutHolder
import state.WebViewState
import java.io.IOException

@Composable
fun TikTokContent(
    body: String,
) {
    val webViewState = remember {
        WebViewState()
    }
    var isLoading by remember {
        mutableStateOf(true)
    }

    val isDarkTheme = isSystemInDarkTheme()
    // The page is rebuilt from body on every recomposition, and body is inserted into the markup
    // as it is.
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
        
          <body>$body</body>
        </html>
    """.trimIndent()

    // Holds the HTML that was last loaded. It starts equal to the first template, so the initial
    // load in rememberWebView and the check in LaunchedEffect agree, and the first composition
    // loads the page only once.
    val content = remember {
        mutableStateOf(html)
    }

    val layoutHolder = remember {
        LayoutHolder()
    }

    // Guards against empty content. Because content is seeded with the full template, it holds
    // text here.
    if (!content.value.isNullOrEmpty()) {
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(16.dp)
        ) {
            // The view is remembered without keys, so later changes to context or isDarkTheme do
            // not rebuild it.
            val webView = rememberWebView(LocalContext.current, content, isDarkTheme)
            // Restarts whenever body changes the template. For example, if body goes from "A" to
            // "B", html no longer equals content.value, so content is updated and the same view
            // reloads.
            LaunchedEffect(html) {
                if (content.value != html) {
                    content.value = html
                    webView.loadDataWithBaseURL(
                        "https://www.tiktok.com",
                        html,
                        "text/html",
                        "utf-8",
                        null
                    )
                }
            }
            // Destroys the remembered WebView when this Box leaves the composition.
            DisposableEffect(Unit) {
                onDispose { webView.destroy() }
            }

            // Detaches the WebView from the LinearLayout, reached through the holder that the
            // factory filled.
            DisposableEffect(layoutHolder) {
                onDispose {
                    (layoutHolder.get() as LinearLayout?)?.removeAllViews()
                }
            }

            // The factory runs once and has no update block, so new content reaches the view only
            // through the LaunchedEffect above.
            AndroidView(
                factory = {
                    val layout = LinearLayout(it)
                    layout.orientation = LinearLayout.VERTICAL

                    layoutHolder.set(layout)

                    layout.addView(webView)

                    layout
                },
            )
        }
    }
}

// Helper functions
private fun createWebViewListener(context: Context): AdvancedWebView.WebViewListener {
    // Only external page requests are acted on, and the other callbacks do nothing.
    return object : AdvancedWebView.WebViewListener {
        override fun onPageFinished(view: WebView, url: String?) {
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        }

        override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
        }

        override fun onExternalPageRequest(url: String?, view: WebView?) {
            // Opens the link in the TikTok app, falling back to any other handler.
            url?.let {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                val packageName = "com.zhiliaoapp.musically"
                // Restricting the intent to one package makes startActivity throw
                // ActivityNotFoundException when that package cannot handle it.
                intent.setPackage(packageName)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // The app isn't installed: retry without the package specification.
                    val normalIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    // Checking for a resolving activity first keeps the fallback from throwing
                    // when nothing can open the URL.
                    if (normalIntent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(normalIntent)
                    }
                } catch (e: IOException) {
                    val normalIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    context.startActivity(normalIntent)
                }
            }
        }
    }
}

@Composable
private fun rememberWebView(
    context: Context,
    content: MutableState<String>,
    isDarkTheme: Boolean
): AdvancedWebView {
    return remember {
        AdvancedWebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Passing true also clears cached files on disk, not only the in-memory cache.
            clearCache(true)

            isScrollContainer = true
            webChromeClient = WebChromeClient()
            setListener(createWebViewListener(context))

            setLayerType(WebView.LAYER_TYPE_HARDWARE, null)

            settings.apply {
                mixedContentMode = 0 // MIXED_CONTENT_ALWAYS_ALLOW
                // Replaces the default user agent for every request this view makes.
                userAgentString =
                    "Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17"
                domStorageEnabled = true

                loadsImagesAutomatically = true
                defaultTextEncodingName = "UTF-8"
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                // With the wide viewport and zoom off, the page is laid out to the view's own
                // width.
                useWideViewPort = false
                setSupportZoom(false)
            }

            scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false

            // The base URL is the origin against which the page's relative URLs are resolved.
            loadDataWithBaseURL(
                "https://www.tiktok.com",
                content.value,
                "text/html",
                "utf-8",
                null
            )
        }
    }
}
