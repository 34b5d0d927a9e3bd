/*
 * Shows one gallery Image as a pinch-zoomable picture that fills the available space, with its
 * caption below in up to three lines. The picture is skipped when link is null, and the caption is
 * skipped when caption is null.
 */
package app.article.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import com.sylavel.api.content.model.Image
import designsystem.components.ScalableText
import app.ui.dimens.LocalDimens
import commonui.composables.AsyncImageLoader
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import app.prirovan.compose.ColorPalette

@Composable
fun ImageGalleryItem(
    imagesItem: Image,
) {
    val spaces = LocalDimens.current
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the image the column height left over after the caption is measured, so
        // the caption stays on screen. rememberZoomState keeps the zoom level across
        // recompositions of this item.
        imagesItem.link?.let {
            AsyncImageLoader(
                context,
                imageUrl = it,
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .zoomable(rememberZoomState()),
            )
        }
        // Only the color and the 16.sp line height are changed. All other settings of bodyLarge
        // are kept through copy.
        imagesItem.caption?.let {
            ScalableText(
                text = it,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = ColorPalette.captionText,
                    lineHeight = 16.sp,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spaces.space08),
                maxLines = 3,
            )
        }
    }
}
