/*
 * Stacks up to three optional parts top to bottom: a divider when showDivider is true, a remote
 * image when imageUrl is non-null, and a caption when caption is non-null. Tapping the image
 * passes the URL that was loaded to onImageClick. The modifier parameter is applied to the caption
 * text only, not to the column that holds all three parts.
 */
package app.article.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.sylavel.taldatia.article.R as ArticleR
import designsystem.components.ScalableText
import app.ui.dimens.LocalDimens
import app.prirovan.compose.ColorPalette

@Composable
fun ImageBlock(
    imageUrl: String? = null,
    onImageClick: ((String) -> Unit)? = null,
    caption: String? = null,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    modifier: Modifier = Modifier,
    showDivider: Boolean = false,
) {
    // Spacing comes from the composition-local dimension set, so every inset below follows
    // whatever dimens the surrounding theme provides.
    val spaces = LocalDimens.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // When drawn, the divider is inset horizontally by space24 and has space16 below it, which
        // separates it from the image or caption that follows.
        if (showDivider) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = spaces.space24,
                        top = 0.dp,
                        end = spaces.space24,
                        bottom = spaces.space16,
                    ),
                thickness = 1.dp,
                color = ColorPalette.grey,
            )
        }
        // A null URL skips the image entirely. The placeholder and the error drawable are the same
        // resource, so a failed load looks the same as a load still in progress. The image stays
        // clickable even when onImageClick is null; the tap then does nothing.
        imageUrl?.let { url ->
            AsyncImage(
                model = url,
                contentDescription = "title image",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spaces.space24)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { onImageClick?.invoke(url) },
                placeholder = painterResource(id = com.sylavel.prirovan.R.drawable.ic_placeholder_temp),
                error = painterResource(id = com.sylavel.prirovan.R.drawable.ic_placeholder_temp),
                contentScale = ContentScale.FillWidth,
            )
        }
        // The caption is cut to four lines with an ellipsis. The source sans font family and the
        // 22.sp line height are passed alongside textStyle rather than taken from it.
        caption?.let {
            ScalableText(
                text = it,
                modifier = modifier
                    .padding(
                        start = spaces.space12,
                        top = spaces.space08,
                        end = spaces.space12,
                        bottom = spaces.space16,
                    ),
                fontFamily = FontFamily(Font(ArticleR.font.source_sans_pro_regular)),
                lineHeight = 22.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = textStyle,
            )
        }
    }
}
