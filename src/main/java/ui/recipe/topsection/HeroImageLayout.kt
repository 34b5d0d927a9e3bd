/*
 * Renders a full-width hero image with an optional caption row and a closing divider, and reports
 * taps on it to the caller. The image comes from the given URL, or from a bundled drawable when
 * there is none. Tapping anywhere in the column passes the URL and caption to onImageClick.
 */
package ui.recipe.topsection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.sylavel.torvitec.R
import design.ThemeLocals
import ui.component.HorizontalDivider

@Composable
fun HeroImageLayout(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    caption: String? = null,
    onImageClick: (imageUrl: String, caption: String) -> Unit,
) {

    // The click handler covers the whole column, including the caption row and the divider, not
    // just the image.
    Column(
        modifier = modifier.clickable {
            // A tap does nothing when imageUrl is null, even though the placeholder still shows,
            // so the callback only ever receives a non-null URL.
            imageUrl?.let {
                // A null caption becomes an empty string, so the callback never sees null; for
                // example, imageUrl "x" with caption null calls onImageClick("x", "").
                onImageClick(imageUrl, caption ?: "")
            }
        }
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Falls back to a bundled placeholder when no image URL is given
        AsyncImage(
            model = imageUrl ?: R.drawable.taste_background_temp,
            contentDescription = "title image",
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .fillMaxWidth()
                .wrapContentHeight(),
            contentScale = ContentScale.FillWidth
        )
        // Both null and an empty caption skip the whole row, so no icon and no 8 dp padding appear
        // without caption text.
        if (!caption.isNullOrEmpty()) {
            Row(
                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The icon takes the same secondary theme color as the caption text, so the two
                // read as a single label.
                Icon(
                    painterResource(R.drawable.ic_photo),
                    contentDescription = "Play Icon",
                    tint = ThemeLocals.current.textColorSecondary,
                )
                // Long captions stop at two lines, which at an 18 sp line height caps the text at
                // about 36 sp tall.
                Text(
                    text = caption,
                    modifier = Modifier.padding(start = 8.dp),
                    color = ThemeLocals.current.textColorSecondary,
                    fontSize = 14.sp,
                    fontFamily = ThemeLocals.current.fontFamilySecondaryRegular,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    lineHeight = 18.sp,
                    maxLines = 2
                )
            }
        }
        // The divider is always added last, with or without an image or caption.
        HorizontalDivider()
    }
}
