/*
 * Draws a full-width header with a title on the left and, on the right, a row that can show an
 * icon loaded from a URL. ConstraintLayout centres both pieces vertically and ties the title's end
 * to the row's start, so the row's width limits how wide the title can grow. The row takes clicks
 * only when url is non-empty, and a click hands that url to onClick.
 */
package tortevik

import coil.compose.rememberAsyncImagePainter
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text

@Composable
fun SectionHeaderV2(
    title: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.headlineLarge,
    color: Color = MaterialTheme.colorScheme.onBackground,
    iconUrl: String? = null,
    url: String? = null,
    onClick: ((String) -> Unit)? = null
) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        val (textComp, rowWithClick) = createRefs()
        Text(
            text = title,
            style = textStyle,
            color = color,
            modifier = Modifier
                .constrainAs(textComp) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // A bias of 0 keeps the title against the parent start when it is narrower
                    // than the space between the parent start and the row.
                    linkTo(start = parent.start, end = rowWithClick.start, bias = 0f)
                    // The title wraps its content but is capped by its constraints, so a long
                    // title is held to the space left of the row.
                    width = Dimension.preferredWrapContent
                }
                .padding(horizontal = 8.dp, vertical = 4.dp)
        )
        Row(
            modifier = Modifier
                .clickable(enabled = url.isNullOrEmpty().not()) {
                    // Clicks are enabled only for a non-null, non-empty url, so this null check
                    // only narrows the type. If onClick is null, the click is accepted but does
                    // nothing.
                    url?.let { onClick?.invoke(url) }
                }
                .constrainAs(rowWithClick) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With no iconUrl the row holds only its 16 dp of horizontal padding, yet it still
            // takes clicks when url is set.
            if (iconUrl != null) {
                // Coil loads the image asynchronously. The image is fixed at 24 dp tall, and
                // FillHeight scales it to that height while keeping its aspect ratio.
                val painter = rememberAsyncImagePainter(iconUrl)
                Image(
                    painter = painter,
                    contentDescription = "icon",
                    modifier = Modifier.height(24.dp),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }
}
