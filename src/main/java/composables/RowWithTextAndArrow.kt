/*
 * Draws a full-width row with a header text on the left and a 16 dp drawable icon at the end.
 * Tapping anywhere in the row's touch area calls onSeeMoreClicked.
 */
package composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sylavel.heraldsun.R
import theme.AppTypography.body as bodyTextStyle
import theme.AppColors.text as textColor

@Composable
fun RowWithTextAndArrow(
    header: String,
    horizontalPadding: Dp,
    onSeeMoreClicked: () -> Unit,
) {
    // Padding comes before clickable, so the horizontalPadding margins on each side sit outside
    // the touch target and do not respond to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = horizontalPadding,
                top = 0.dp,
                end = horizontalPadding,
                bottom = 0.dp,
            )
            .clickable(onClick = onSeeMoreClicked),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width the fixed 16 dp icon leaves free, which keeps
        // the icon pinned to the row's end.
        Text(
            text = header,
            modifier = Modifier.weight(1f),
            style = bodyTextStyle.copy(color = textColor),
        )
        // A null contentDescription makes accessibility services treat the icon as decorative, so
        // only the header text is announced.
        Image(
            painter = painterResource(id = (R.drawable.ic_viewmore_right)),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
    }
}
