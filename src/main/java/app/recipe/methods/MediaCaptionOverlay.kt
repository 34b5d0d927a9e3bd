/*
 * Shows one rounded, full-width image in a centered, padded box. The image comes from a
 * caption-providing media object, or from a plain string if there is none. Tablets get 99.5dp side
 * padding and larger top and bottom padding, while phones get only 8dp at the top.
 */
package app.recipe.methods

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.media.CaptionProvider
import app.recipe.mapper.isTablet
import coil.compose.AsyncImage
import com.sylavel.torvitec.R

/**
 * Loads an image whose model is taken from [media] when it implements [CaptionProvider],
 * otherwise from [caption]. Nothing is shown when no value is available.
 *
 * Usage:
 * ```
 * MediaCaptionOverlay(media = myMediaItem)
 * ```
 */
@Composable
fun MediaCaptionOverlay(
    modifier: Modifier = Modifier,
    media: Any? = null,
    caption: String? = null
) {
    // When media is a CaptionProvider, its caption() result is used even if caption is also
    // passed. Any other media value, null included, falls back to caption.
    val resolvedCaption = when {
        media is CaptionProvider -> media.caption()
        else -> caption
    }
    if (resolvedCaption != null) {
        // The caller's modifier is not used on this box but on the image inside it. On a tablet
        // the box is inset 99.5dp on each side with 32dp top and 16dp bottom. On a phone it gets
        // only 8dp top.
        Box(
            modifier = Modifier.padding(
                start = if (isTablet()) 99.5.dp else 0.dp,
                top = if (isTablet()) 32.dp else 8.dp,
                end = if (isTablet()) 99.5.dp else 0.dp,
                bottom = if (isTablet()) 16.dp else 0.dp
            ),
            contentAlignment = Alignment.Center
        ) {
            // The resolved string goes to Coil as the image model, so it is loaded as an image
            // address. The same drawable is shown while loading and when loading fails.
            AsyncImage(
                model = resolvedCaption,
                contentDescription = "Image",
                modifier = modifier
                    .clip(RoundedCornerShape(4.dp))
                    .fillMaxWidth()
                    .wrapContentHeight(),
                placeholder = painterResource(id = R.drawable.taste_background_temp),
                error = painterResource(id = R.drawable.taste_background_temp),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}
