/*
 * Renders a tappable column with a remotely loaded image above an optional caption, whose HTML
 * markup is flattened to plain text. Coil loads the image through a request that is rebuilt on
 * every composition. The image is drawn only once loading succeeds, so a pending or failed load
 * leaves just the spacer and caption. A tap forwards the URL and caption to the optional callback.
 */
package selritia.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable
import androidx.core.text.HtmlCompat
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import coil.size.Size
import com.sylavel.selritia.R
import androidx.compose.material3.Text
import selritia.ui.design.LocalSelriTiaStyle as LocalDesignTokens

@Composable
fun LiveCoverageImageRow(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    caption: String? = null,
    horizontalPadding: Dp = 0.dp,
    onClick: ((String, String) -> Unit)? = null,
    alpha: Float? = 1f
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.clickable {
            // Taps do nothing when imageUrl is null. A null caption is passed to the callback as
            // an empty string.
            imageUrl?.let {
                onClick?.invoke(imageUrl, caption ?: "")
            }
        }
    ) {

        // Size.ORIGINAL makes Coil decode at the source's full resolution instead of the layout
        // size. The placeholder is set on the request, but it never appears here because Image is
        // drawn only in the Success state.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .placeholder(R.drawable.ic_placeholder_temp)
            .scale(Scale.FILL)
            .size(Size.ORIGINAL)
            .build()

        val painter =
            rememberAsyncImagePainter(imageRequest)

        // While loading, on error, or when imageUrl is null, no image is drawn and the column
        // collapses to the spacer and caption.
        if (painter.state is AsyncImagePainter.State.Success) {
            Image(
                painter = painter,
                contentDescription = "title image",
                modifier = Modifier
                    .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp))
                    .align(Alignment.Start)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentScale = ContentScale.FillWidth
            )
        }

        // The 8dp gap is kept even when there is neither an image nor a caption.
        Spacer(modifier = Modifier.height(8.dp))

        if(!caption.isNullOrEmpty()){
            // FROM_HTML_MODE_LEGACY parses tags and entities, and toString drops the styling
            // spans, so "<b>Fire</b> &amp; smoke" becomes "Fire & smoke".
            val textWithoutTags = HtmlCompat.fromHtml(caption, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            Text(
                text = textWithoutTags,
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .fillMaxWidth(),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = LocalDesignTokens.current.fontFamily,
                    fontWeight = FontWeight.Normal,
                    color = LocalDesignTokens.current.textColor,
                ),
                lineHeight = 18.sp
            )
        }
    }
}
