package commonui.composables

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size
import com.sylavel.commonui.R

/**
 * An async image loader composable function that displays an image asynchronously from a URL.
 *
 * @param context The context used to create the ImageRequest.
 * @param modifier The modifier applied to the composable image.
 * @param imageUrl The URL of the image to be loaded asynchronously.
 * @param scale The content scale used when displaying the image (default is ContentScale.Fit).
 * @param contentDescription The optional content description for accessibility purposes.
 */
@Composable
fun AsyncImageLoader(
    context: Context,
    modifier: Modifier,
    imageUrl: String,
    scale: ContentScale = ContentScale.Fit,
    contentDescription : String? = null
) {
    // Crossfade is off, so the loaded image replaces the placeholder at once.
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .crossfade(false)
        .scale(Scale.FILL)
        .size(Size.ORIGINAL)
        .build()

    val painter = rememberAsyncImagePainter(request)

    // Only states other than Empty, Error and Loading show the loaded image. A failed load keeps
    // the placeholder.
    when (painter.state) {
        is AsyncImagePainter.State.Empty,
        is AsyncImagePainter.State.Error,
        is AsyncImagePainter.State.Loading -> {
            // The placeholder uses the same modifier and scale, so the layout keeps its size when
            // the image arrives. Its empty description marks it as decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_placeholder),
                contentDescription = "",
                modifier = modifier,
                contentScale = scale
            )
        }

        else -> {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = modifier,
                contentScale = scale
            )
        }
    }
}
