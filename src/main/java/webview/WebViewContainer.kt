package webview

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Shows a web view (held in its FrameLayout) kept outside composition. The view is cached by its
 * owner and may still sit in an earlier parent, so it is taken out of that one first.
 */
@Composable
fun WebViewContainer(webView: FrameLayout, modifier: Modifier = Modifier) {
    AndroidView(
        modifier = modifier,
        factory = {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView
        }
    )
}
