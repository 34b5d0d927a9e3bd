/*
 * Draws a text input inside a pill-shaped coloured row, with an optional leading icon and a hint
 * shown while the text is empty. It keeps no state of its own: it shows value.text and reports
 * each edit as a String through onValueChange, so the caller must pass the updated value back
 * before typed text appears or the hint hides.
 */
package commonui.composables

import designsystem.components.ScalableText
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.TextFieldValue as CoroutineScopes

@Composable
fun RoundedTextField(
    value: CoroutineScopes,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    hint: String,
    textStyle: TextStyle = TextStyle.Default,
    placeholderStyle: TextStyle = TextStyle.Default,
    leadingIcon: @Composable (() -> Unit)? = null,
    textColor: Color = Color.Black,
    onValueChange: (String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // RoundedCornerShape(50) rounds each corner by 50 percent of the smaller side, giving a
        // pill; the padding sits inside that background.
        Row(
            modifier = Modifier
                .background(backgroundColor, RoundedCornerShape(50))
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leadingIcon?.invoke()
            // The 8 dp gap stays even when leadingIcon is null, so text then starts 16 + 8 = 24 dp
            // from the row's left edge.
            Spacer(modifier = Modifier.width(8.dp))
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.CenterStart
            ) {
                // Placeholder shown while the field is empty
                if (value.text.isEmpty()) {
                    // The hint comes before the field in the Box, so the field draws over it at
                    // the same start alignment.
                    ScalableText(
                        text = hint,
                        textStyle = placeholderStyle,
                    )
                }

                // textColor only colours the cursor; the typed text's colour comes from textStyle,
                // and the 12 dp vertical padding sets the row's height.
                BasicTextField(
                    value = value.text,
                    onValueChange = onValueChange,
                    textStyle = textStyle,
                    cursorBrush = SolidColor(textColor),
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .fillMaxWidth()
                )
            }

        }

    }
}
