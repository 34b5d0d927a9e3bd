/*
 * Lays out a quoted comment in a column. An optional name label sits on top, then a row with a
 * quote icon beside the commentary text, then an optional circular avatar loaded from a URL. Both
 * text blocks use ScalableText with theme typography defaults, and the avatar defaults to 118 dp.
 */
package valsara

import designsystem.components.RemoteImage
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sylavel.prirovan.R
import androidx.compose.material3.MaterialTheme
import designsystem.components.ScalableText

@Composable
fun CommentaryWithCircularAvatar(
    modifier: Modifier = Modifier,
    commentary: String,
    commentaryStyle: TextStyle = MaterialTheme.typography.headlineSmall,
    name: String?,
    nameStyle: TextStyle = MaterialTheme.typography.labelSmall,
    imageUrl: String?,
    @DrawableRes quoteIcon: Int = R.drawable.icon_quote,
    avatarSize: Dp = 118.dp
) {
    Column (
        modifier = modifier
    ) {
        // A null name skips the label entirely, so the quote row becomes the first child and keeps
        // only its own 8 dp top padding.
        name?.let {
            ScalableText(
                text = it,
                style = nameStyle
            )
        }

        Row(
            modifier = Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = quoteIcon),
                contentDescription = "Commentary quote"
            )

            // weight(1f) gives the text all row width left after the icon, so long commentary
            // wraps instead of pushing the icon out of the row.
            ScalableText(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                style = commentaryStyle,
                text = commentary
            )
        }

        // Both null and empty URLs skip the avatar, and no space is reserved for it.
        if (!imageUrl.isNullOrEmpty()) {
            // Because the clip comes before size and background, the white fill is drawn inside
            // the circle. Crop fills the square and trims any overflow, and the same placeholder
            // drawable shows while loading and on error.
            RemoteImage(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(avatarSize)
                    .background(Color.White),
                url = imageUrl,
                contentDescription = "Commentary avatar image",
                contentScale = ContentScale.Crop,
                placeholder = painterResource(id = R.drawable.ic_placeholder_temp),
                error = painterResource(id = R.drawable.ic_placeholder_temp)
            )
        }
    }
}
