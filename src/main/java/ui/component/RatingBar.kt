/*
 * Draws a row of stars for a numeric rating, choosing a full, half or empty painter for each
 * position; callers may replace the default drawables.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.sylavel.torvitec.R
import androidx.compose.ui.Alignment

@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    rating: Double = 5.0,
    starCount: Int = 5,
    fullStar: Painter = painterResource(R.drawable.ic_star_full),
    halfStar: Painter = painterResource(R.drawable.ic_star_half),
    emptyStar: Painter = painterResource(R.drawable.ic_star_full_blank)
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // Only starCount images are drawn, so a rating above starCount shows starCount full stars,
        // and a starCount of zero or less draws nothing.
        for (i in 1..starCount) {
            when {
                // toInt truncates, so 3.9 gives three full stars.
                i <= rating.toInt() -> {
                    // Display full star
                    Image(painter = fullStar, contentDescription = null, modifier = Modifier)
                }
                // Any nonzero fraction gives one half star: 3.5 or 3.1 yields full 1–3, half 4,
                // empty 5.
                i == rating.toInt() + 1 && rating % 1 != 0.0 -> {
                    // Display half star
                    Image(painter = halfStar, contentDescription = null, modifier = Modifier)
                }
                else -> {
                    // Display empty star
                    Image(painter = emptyStar, contentDescription = null, modifier = Modifier)
                }
            }
        }
    }
}
