/*
 * Renders a byline block: an optional circular avatar loaded from a URL, beside a column of up to
 * three selectable text lines, with a full-width gray divider underneath. Each piece is drawn only
 * when its string is non-blank, so null or blank inputs drop that piece from the layout. Text
 * sizes, fonts and most colors come from the theme and font-size composition locals; only the
 * title color comes from the caller, as a Long. The caller's modifier is reused on the outer
 * column, the avatar box, the image and every text line, so anything set on it applies to each of
 * them.
 */
package selritia.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.sylavel.selritia.R
import selritia.ui.design.LocalSelriTiaFontSizes
import selritia.ui.design.LocalSelriTiaTheme

@Composable
fun BylineWithFullDetailRow(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    title: String?,
    date: String?,
    author: String?,
    secondary: String?,
    color: Long
) {
    // The 24dp side padding and 15dp vertical padding wrap both the row and the divider.
    Column(
        modifier = modifier.padding(start = 24.dp, top = 15.dp, end = 24.dp, bottom = 15.dp),
    ) {
        Row {
            // When imageUrl is null or blank this box has no content, so the text column starts at
            // the row's leading edge unless the caller's modifier gives the box a size.
            Box(modifier = modifier) {
                if (!imageUrl.isNullOrBlank()) {
                    // The painter is remembered across recompositions, and its state changing to
                    // Success triggers the recomposition that draws the image. Size.ORIGINAL asks
                    // Coil to decode the image at its full pixel size rather than at the 64dp it
                    // is shown at.
                    val painter = rememberAsyncImagePainter(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(imageUrl)
                            .placeholder(R.drawable.ic_placeholder_temp)
                            .size(Size.ORIGINAL)
                            .build()
                    )
                    // The avatar is shown only once it has loaded
                    if (painter.state is AsyncImagePainter.State.Success) {
                        // The 16dp end gap between avatar and text exists only while the avatar is
                        // drawn, so a failed or pending load leaves no empty space.
                        Row(modifier = Modifier
                            .padding(end = 16.dp)) {
                            // Crop scales the image to fill the 64dp square before it is clipped
                            // to a circle.
                            Image(
                                painter = painter,
                                contentDescription = "",
                                modifier = modifier
                                    .size(64.dp) // Set the size of the image (adjust as needed)
                                    .clip(shape = CircleShape),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                }
            }
            Column {
                if (!title.isNullOrBlank()) {
                    // SelectionContainer lets the user select and copy the title text.
                    SelectionContainer {
                        ScalableText(
                            text = title,
                            modifier = modifier,
                            fontSize = LocalSelriTiaFontSizes.current.h2.value,
                            color = color,
                            fontFamily = ResourcesCompat.getFont(
                                LocalContext.current,
                                LocalSelriTiaTheme.current.textFont
                            ),
                            lineHeight = 20f
                        )
                    }
                }
                // This line depends on date alone. Author and the bullet are placed before the date
                // only when the author is non-blank.
                if (!date.isNullOrBlank()) {
                    SelectionContainer {
                        ScalableText(
                            text = if (author.isNullOrBlank()) date else "$author  • $date",
                            modifier = modifier,
                            fontSize = LocalSelriTiaFontSizes.current.h3.value,
                            color = LocalSelriTiaTheme.current.detailColor,
                            fontFamily = ResourcesCompat.getFont(
                                LocalContext.current,
                                LocalSelriTiaTheme.current.detailFont
                            ),
                            lineHeight = 20f
                        )
                    }
                }
                // The secondary line uses the h4 size and the theme's secondaryColor. The title
                // uses h2 and the caller's color, and the date line uses h3.
                if (!secondary.isNullOrBlank()) {
                    SelectionContainer {
                        ScalableText(
                            text = secondary,
                            modifier = modifier,
                            fontSize = LocalSelriTiaFontSizes.current.h4.value,
                            color = LocalSelriTiaTheme.current.secondaryColor,
                            fontFamily = ResourcesCompat.getFont(
                                LocalContext.current,
                                LocalSelriTiaTheme.current.textFont
                            ),
                            lineHeight = 20f
                        )
                    }
                }

            }
        }

        // The divider sits 16dp below the row and inherits the outer 24dp side padding, so it is
        // inset from the screen edges.
        Divider(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.Gray)
        )
    }

}
