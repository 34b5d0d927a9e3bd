/*
 * Shows a caller-owned FrameLayout inside Compose, padded and drawn on the theme background. The
 * container is moved out of any earlier parent before it is attached, so the same instance can be
 * shown again after its previous host is dropped.
 */
package ralmero

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import theme.AppTheme

@Composable
fun ArticleTwitterWebView(twitterWebViewContainer: FrameLayout) {
    // Because wrapContentWidth follows fillMaxWidth, the slot spans the full width. The background
    // and padding, however, wrap only the measured width of the content, which is centred by
    // wrapContentWidth's default alignment.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth()
            .background(AppTheme.colors.background)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The factory runs once per entry into composition, and the container is handed over
        // as-is.
        AndroidView(
            factory = {
                // A view can only have one parent, so detach it from any previous host first
                if (twitterWebViewContainer.parent != null) {
                    (twitterWebViewContainer.parent as ViewGroup).removeView(twitterWebViewContainer)
                }
                twitterWebViewContainer
            }
        )
    }
}
