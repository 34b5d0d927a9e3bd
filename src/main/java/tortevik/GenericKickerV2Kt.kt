/*
 * Draws a text label on a rounded background with an optional border. It adds 8dp of horizontal
 * inset only when something visible surrounds the text, then applies the caller's content padding.
 */
package tortevik

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun genericKicker(
	text: String,
	style: TextStyle,
	backgroundColor: Color,
	textColor: Color,
	cornerRadius: Dp = 2.dp,
	borderColor: Color = Color.Transparent,
	borderWidth: Dp = 1.dp,
	contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
) {
	val shape = RoundedCornerShape(cornerRadius)

	// Background is drawn first, then the border, then padding, so every inset falls inside the
	// painted shape.
	Text(
		text = text,
		modifier = Modifier
			.background(backgroundColor, shape)
			.then(
				if (borderColor != Color.Transparent) {
					Modifier.border(borderWidth, borderColor, shape)
				} else {
					Modifier
				}
			)
			.then(
				if (backgroundColor != Color.Transparent || borderColor != Color.Transparent) {
					Modifier.padding(horizontal = 8.dp)
				} else {
					Modifier
				}
			)
			.padding(contentPadding),
		color = textColor,
		style = style
	)
}
