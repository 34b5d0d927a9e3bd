/*
 * Renders a "See more videos" tile with a 2dp white border and 10dp rounded corners, and calls
 * onSeeMoreClicked when it is tapped. The caller's modifier decides the tile's size and placement.
 * An inner Box fills that space and centres a small column holding the caption text above a white
 * icon.
 */
package composables

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.sylavel.heraldsun.R
import theme.AppColors
import theme.AppTypography

    @Composable
    fun VerticalVideoSeeMoreItem(modifier: Modifier = Modifier, onSeeMoreClicked: () -> Unit) {
        // The caller's modifier is applied first, so the border and the click area follow whatever
        // size or padding the caller set. The click area covers the whole tile.
        Column(
            modifier = modifier
                .border(
                    width = 2.dp, color = Color.White,
                    shape = RoundedCornerShape(10.dp)
                )
                .clickable { onSeeMoreClicked() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // fillMaxSize stretches the Box to the tile's bounds, so Alignment.Center places the
            // inner column in the middle both horizontally and vertically.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center, content = {
                Column(
                    Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // With maxLines 2 and an ellipsis, a narrow tile wraps the caption onto a
                    // second line and truncates anything longer. TextAlign.Center centres each
                    // line within the text's own width.
                    Text(
                        text = "See more videos",
                        modifier = Modifier.padding(8.dp),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTypography.caption.copy(
                            color = AppColors.text
                        )
                    )
                    // align(CenterHorizontally) overrides the column's Start alignment so the icon
                    // sits under the middle of the caption. The white tint matches the border
                    // whatever colours the vector holds.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.arrow_circle_right_black),
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .align(Alignment.CenterHorizontally),
                        tint = Color.White
                    )
                }
            }
            )
        }
    }
