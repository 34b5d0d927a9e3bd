/*
 * Loads an image from a URL into Compose through Coil, using one request whose memory and disk
 * cache entries are both keyed by the URL string, so equal URLs share cached results. The bundled
 * placeholder drawable shows while loading and also replaces a failed image. The caller's listener
 * receives the request's lifecycle callbacks, and size defaults to the original image dimensions.
 */
package selritia.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import b8.v0_2
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Size
import com.sylavel.selritia.R
import fe0.c1_2

@Composable
fun SelriTiaAsyncImageLoader(
    modifier: Modifier = Modifier,
    imageUrl: String,
    contentScale: ContentScale = ContentScale.Fit,
    contentDescription: String? = null,
    size: Size = Size.ORIGINAL,
    imageRequestListener: ImageRequest.Listener
) {
    val context = LocalContext.current

    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .decoderFactory(v0_2.b_2(false))
        .listener(imageRequestListener)
        .dispatcher(c1_2.b())
        .memoryCacheKey(key = imageUrl)
        .diskCacheKey(key = imageUrl)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
        .placeholder(R.drawable.ic_placeholder)
        .error(R.drawable.ic_placeholder)
        .size(size)
        .build()

    AsyncImage(
        request,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale
    )
}
