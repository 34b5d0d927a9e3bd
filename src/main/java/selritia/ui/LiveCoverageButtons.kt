/*
 * Draws a full-width band with a background color and horizontal padding, and centers an outlined
 * Material 3 button with a text caption inside it.
 */
package selritia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.text.TextStyle

/**
 * The default shape is built from cornerPercent, which is declared just before it, so the default
 * 4 rounds each corner by 4 percent of the button's size. Passing shape directly makes
 * cornerPercent have no effect.
 */
@Composable
fun KeyHighlightButton(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    caption: String,
    textStyle: TextStyle = TextStyle.Default,
    backgroundColor : Color = Color.LightGray,
    paddingStart : Dp = 26.dp,
    paddingEnd : Dp = 26.dp,
    enabled: Boolean = true,
    cornerPercent: Int = 4,
    shape: Shape = RoundedCornerShape(percent = cornerPercent),
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = ButtonDefaults.outlinedButtonBorder,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding
){

    // Padding comes before background in this chain, so the color fills only the inset area,
    // leaving uncolored 26.dp gutters on each side by default. The caller's modifier goes to the
    // button, not to this box.
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start= paddingStart, end= paddingEnd)
            .background(backgroundColor),
        Alignment.Center,
    ) {
        // OutlinedButton needs a non-null handler, so a null onClick becomes a no-op and the
        // button stays clickable.
        OutlinedButton(
            onClick = { onClick?.invoke() },
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            colors = colors,
            elevation = elevation,
            border = border,
            contentPadding = contentPadding
        ) {
            // With the default TextStyle the text color is unspecified, so the caption takes the
            // content color that the button derives from colors.
            Text(
                text = caption,
                modifier = textModifier,
                style = textStyle
            )
        }
    }
}
