/*
 * Shows an embedded post by asking TwitterViewModel for a FrameLayout built from id and body, then
 * hosting that layout in Compose. createWebView builds an AdvancedWebView set up for overview and
 * text-autosizing layout, and wraps it in a FrameLayout. It waits until the view has been laid out
 * before loading the HTML against the twitter.com base URL. The layout handed back may already be
 * attached elsewhere, so the AndroidView factory detaches it before use. Its listener sends
 * external link requests to a fixed app package and falls back to any handler that resolves.
 */
package app.social.webviews

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.app.singlewebview.ui.AdvancedWebView
import twitter.TwitterViewModel
import java.io.IOException

@Composable
fun TwitterContent(
    id: String,
    body: String,
    viewModel: TwitterViewModel = hiltViewModel()
) {

    val isDarkTheme = isSystemInDarkTheme()
    // Called on every recomposition. The result is nullable, and the factory below requires it to
    // be non-null.
    val frameLayout = viewModel.getWebView(
        LocalContext.current,
        id,
        body,
        isDarkTheme
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth()
            .padding(16.dp), contentAlignment = Alignment.Center
    ) {
        // Android rejects adding a view that already has a parent, so the layout is removed from
        // its old parent first. The !! throws if getWebView returned null.
        AndroidView(factory = {
            if (frameLayout?.parent != null) {
                (frameLayout?.parent as ViewGroup).removeView(frameLayout)
            }
            frameLayout!!
        })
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
                intent.setPackage(packageName)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // The app isn't installed: retry without the package specification.
                    val normalIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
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

/**
 * Returns the wrapper at once. The HTML load starts either right away or on the view's first
 * layout pass.
 */
fun createWebView(context: Context, content: String, isDarkTheme: Boolean): FrameLayout {
    val webView = AdvancedWebView(context)

    webView.apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        clearCache(true)
        isScrollContainer = true

        webChromeClient = WebChromeClient()
        setListener(createWebViewListener(context))

        settings.apply {
            // Together with useWideViewPort, this zooms the page out so its full content width
            // fits the view.
            loadWithOverviewMode = true
            mixedContentMode = 0 // MIXED_CONTENT_ALWAYS_ALLOW
            loadsImagesAutomatically = true
            defaultTextEncodingName = "UTF-8"
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            useWideViewPort = true
        }

        scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false

        // Setting the font floors to 1 keeps the page's small text sizes from being raised to a
        // minimum.
        settings.minimumFontSize = 1
        settings.minimumLogicalFontSize = 1
    }

    // A view created here has no parent yet and has not been laid out, so the listener branch is
    // the one that normally runs.
    if (webView.isLaidOut && !webView.isLayoutRequested) {
        webView.loadHtml(content, "https://twitter.com", null, "utf-8")
    } else {
        webView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first so that later layout changes, such as a
                // resize, do not load the HTML again.
                webView.removeOnLayoutChangeListener(this)
                webView.loadHtml(content, "https://twitter.com", null, "utf-8")
            }
        })
    }

    // This wrapper, not the WebView, is the view that TwitterContent hosts and detaches.
    return FrameLayout(context).apply {
        foregroundGravity = Gravity.CENTER_VERTICAL
        addView(webView)
    }
}
