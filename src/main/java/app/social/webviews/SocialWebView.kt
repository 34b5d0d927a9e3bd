package app.social.webviews

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * A web widget of the home feed: loads [webUrlValue], or else the [htmlText] body, in a web view
 * whose touches go to [onTouchListener] (the home blocks report the widget's click from it).
 *
 * [openInnerLinksInSameWebView] is what the home blocks hand in as `openInnerLinksInSameWebView == false`:
 * when it is true, or when [allLinksOpenInNewWebView] is, a link tapped inside the page is not
 * loaded in this view.
 */
@SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
@Composable
fun SocialWebView(
    modifier: Modifier = Modifier,
    webUrlValue: String? = null,
    openInnerLinksInSameWebView: Boolean = false,
    onTouchListener: ((View, MotionEvent) -> Boolean)? = null,
    htmlText: String? = null,
    allLinksOpenInNewWebView: Boolean = false
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                        allLinksOpenInNewWebView || openInnerLinksInSameWebView
                }
                onTouchListener?.let { listener -> setOnTouchListener { v, event -> listener(v, event) } }
                if (webUrlValue != null) {
                    loadUrl(webUrlValue)
                } else if (htmlText != null) {
                    loadDataWithBaseURL(null, htmlText, "text/html", "UTF-8", null)
                }
            }
        }
    )
}
