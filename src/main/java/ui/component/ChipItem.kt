/*
 * Renders a clickable Material chip with a text label and an optional leading icon. Chip colors,
 * shape, border and minimum height go to Chip, and the label's text and typography settings go to
 * the inner Text.
 */
package ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * Chip is an experimental Material API, hence the opt-in; label and onChipClicked are the only
 * required parameters.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChipItem(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    minHeight: Dp = 32.dp,
    backgroundColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    iconColor: Color = Color.Unspecified,
    borderColor: Color = Color.Unspecified,
    cornerRadius: Dp = 40.dp,
    label: String,
    labelFontSize: TextUnit = TextUnit.Unspecified,
    textStyleConfig: TextStyle = LocalTextStyle.current,
    fontWeight: FontWeight? = null,
    textStyle: FontFamily? = null,
    labelColor: Color = Color.Unspecified,
    onChipClicked: () -> Unit,
    icon: (@Composable () -> Unit)? = null,
    maxLines: Int = 1,
) {
    // Arguments are positional: background, content, then iconColor as the leading icon's content
    // color.
    val colors = ChipDefaults.chipColors(
        backgroundColor,
        contentColor,
        iconColor
    )

    // The border width is fixed at 1 dp; only its color comes from a parameter.
    val stroke = BorderStroke(width = 1.dp, color = borderColor)

    // The chip's height is only floored at minHeight, so a label allowed more than one line can
    // make it taller. The leading icon lambda is always passed and calls icon only when icon is
    // non-null.
    Chip(
        onClick = { onChipClicked() },
        modifier = modifier.wrapContentWidth().heightIn(min = minHeight),
        shape = RoundedCornerShape(cornerRadius),
        border = stroke,
        colors = colors,
        leadingIcon = { icon?.invoke() }) {
        // When they are set, color, fontSize, fontWeight and fontFamily take precedence over
        // textStyleConfig; if they are unspecified or null, the values fall back to that style.
        Text(
            modifier = textModifier,
            text = label,
            color = labelColor,
            fontSize = labelFontSize,
            fontWeight = fontWeight,
            fontFamily = textStyle,
            textAlign = TextAlign.Start,
            maxLines = maxLines,
            style = textStyleConfig
        )
    }
}
