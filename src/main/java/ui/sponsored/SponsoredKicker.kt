package ui.sponsored

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sylavel.prirovan.R
import designsystem.components.ScalableText
import androidx.compose.material3.Icon
import androidx.compose.ui.text.TextStyle

/**
 * A reusable text composable that displays a given [text] string, optionally followed by a 'Sponsored' icon.
 *
 * This composable uses [Row] to arrange the text and the icon horizontally.
 * The [ScalableText] composable is configured to display the provided text.
 * The [Icon] composable then displays the icon when [showIcon] is true.
 *
 * @param text The text string to be displayed.
 * @param style The text style to be applied to the text.
 * @param color The color of the text, also used to tint the icon.
 * @param iconRes The drawable resource of the icon.
 * @param showIcon Whether the icon is shown after the text.
 */
@Composable
public fun sponsoredKicker(
    text: String,
    style: TextStyle,
    color: Color,
    iconRes: Int = R.drawable.ic_sponsored,
    showIcon: Boolean = true,
) {
    // The text and optional icon sit side by side in the Row. When showIcon is false, only the
    // text is drawn.
    Row {
        ScalableText(text = text, style = style, color = color)
        if (showIcon) {
            // The icon uses the text color as its tint and sits 4dp after the text. It has its own
            // content description, so screen readers announce it.
            Icon(
                modifier = Modifier.padding(start = 4.dp),
                painter = painterResource(id = iconRes),
                contentDescription = stringResource(id = R.string.sponsored_icon),
                tint = color,
            )
        }
    }
}
