/*
 * Composable that shows an icon followed by a ScalableText in a vertically centered row. The color
 * parameter, by default the on_surface_variant resource, tints only the icon. The style, by
 * default the current text style at 12sp, applies only to the text.
 */
package commonui.composables

import designsystem.components.ScalableText
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.commonui.R

/**
 * Displays text with an icon to its left.
 */
@Composable
fun TextWithLeftIcon(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    text: String,
    style: TextStyle = LocalTextStyle.current.copy(fontSize = 12.sp),
    color: Color = colorResource(id = R.color.on_surface_variant),
) {
    // The caller's modifier sizes and places the whole row, and its children pack from the start
    // edge.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    )
    {
        // The icon reuses the text as its content description.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = text,
            tint = color
        )

        // The 8dp start padding separates the text from the icon; color is not passed here, so the
        // text keeps the style's color.
        ScalableText(
            text = text, modifier = Modifier.padding(start = 8.dp),
            style = style,
        )
    }
}
