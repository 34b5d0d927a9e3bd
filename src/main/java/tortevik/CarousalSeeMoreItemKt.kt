/*
 * Draws the closing "see more" tile of a carousel: a fixed-size, tappable box with a bold centered
 * message above a content slot. CarousalSeeMoreItem lays out the box and the text. By default it
 * fills the slot with CarousalMoreDefaultIcon, passing along its own optional color. A tap hands
 * the caller's item back through onClick.
 */
package tortevik

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.prirovan.R
import designsystem.components.ScalableText

@Composable
public fun CarousalMoreDefaultIcon(color: Color? = Color.White) {
    // A null color becomes Color.Unspecified, which makes the Icon draw the drawable's own colors
    // untinted.
    Icon(
        painter = painterResource(id = R.drawable.icon_see_more),
        contentDescription = "Carousel Arrow",
        modifier = Modifier
            .height(64.dp)
            .width(120.dp)
            .padding(4.dp),
        tint = color ?: Color.Unspecified
    )
}

/**
 * color defaults to null here, so the default slot shows the icon untinted rather than with
 * CarousalMoreDefaultIcon's own white default.
 */
@Composable
fun CarousalSeeMoreItem(
    message: String,
    width: Dp = 175.dp,
    height: Dp = 260.dp,
    backgroundColor: Color = Color.White,
    color: Color? = null,
    content: @Composable () -> Unit = { CarousalMoreDefaultIcon(color) },
    item: Any? = null,
    onClick: ((Any?) -> Unit)? = null
) {
    Box(
        Modifier
            .height(height)
            .clickable {
                // Without onClick the tile still takes taps but does nothing, and item is passed
                // back as given, even when null.
                onClick?.invoke(item)
            }
            .width(width)
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ScalableText(
                message,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // The slot renders under the message in the same centered column.
            content.invoke()
        }
    }
}
