/*
 * Renders an author byline: an optional circular photo beside a column holding the name and, when
 * a handle is given, a tappable handle row. The nullable parameters decide which pieces appear.
 * The click callback is reached only through the handle row, and it passes the handle string back
 * to the caller.
 */
package composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sylavel.heraldsun.R
import theme.AppColors
import theme.AppTypography
import coil.compose.AsyncImage

@Composable
fun AuthorInfoBlock(
        modifier: Modifier = Modifier,
        name: String,
        imageUrl: String? = null,
        twitterHandle: String? = null,
        onTwitterClick: ((String) -> Unit)? = null
) {

    Row(modifier = modifier) {
        // The photo and the 12dp gap after it both sit inside this let, so a null imageUrl drops
        // them together and the text column starts at the row's left edge.
        imageUrl?.let {
            // A percent corner of 100 gives full rounding, so the 62dp square is clipped to a
            // circle, with the image centred inside it.
            Box(
                modifier =
                    Modifier.size(62.dp).clip(RoundedCornerShape(100)),
                contentAlignment = Alignment.Center,
                ) {
                // The splash artwork shows while the URL loads. FillWidth scales the image to the
                // box's width, and any extra height is cut off by the circular clip.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = "Author",
                    placeholder = painterResource(R.drawable.app_lite_splash_artwork),
                    contentScale = ContentScale.FillWidth,
                )
            }
            Spacer(Modifier.width(12.dp))
        }

        Column {
            Text(
                text = name,
                style = AppTypography.body1.copy(color = AppColors.retailGreen)
            )

            // This 16dp gap is drawn even when there is no handle, so space is always left under
            // the name.
            Spacer(Modifier.height(16.dp))


            // Icon, gap and text all sit in one clickable row. When onTwitterClick is null the row
            // still takes taps, but the safe call makes them do nothing.
            twitterHandle?.let {
                Row(
                    modifier = Modifier.clickable {
                        // The handle is passed exactly as given, with no prefix added.
                        onTwitterClick?.invoke(twitterHandle)
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter =
                            painterResource(R.drawable.tw__composer_logo_blue),
                        contentDescription = "X, formally known as Twitter",
                        modifier = Modifier.size(24.dp)
                    )

                    Spacer(Modifier.width(8.dp))

                    Text(
                        text = twitterHandle,
                        style = AppTypography.body2.copy(color = AppColors.retailGreen)
                    )
                }
            }
        }
    }
}
