/*
 * Holds a single shared composable lambda that draws a white close icon. Because it lives in an
 * object, every caller uses the same instance instead of creating a new lambda.
 */
package article.ui.screens

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ImageGalleryPagerSingletons {
    val composable: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Close,
            contentDescription = "Close",
            tint = Color.White
        )
    }
}
