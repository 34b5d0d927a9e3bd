/*
 * Draws a live-coverage kicker as a row. The row holds a rounded badge with a dot and the label in
 * upper case, and after the badge comes an optional secondary text. The text colour, font size and
 * font family are read from the LocalSelriTiaColors and LocalSelriTiaFontSizes composition locals
 * unless the caller passes them.
 */
package selritia.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import selritia.ui.design.LocalSelriTiaColors
import selritia.ui.design.LocalSelriTiaFontSizes

@Composable
fun LiveCoverageLargeValsaRaLiveKicker(
    text: String,
    secondaryText: String?,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    textColor: Color = LocalSelriTiaColors.current.kickerColor,
    fontWeight: FontWeight = FontWeight.Bold,
    fontSize: TextUnit = LocalSelriTiaFontSizes.current.kickerFontSize,
) {
    // The outer row is top-aligned and gets no modifier, so the caller's modifier shapes only the
    // badge and not the secondary text.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The caller's modifier comes before background, so padding passed in lies outside the
        // 4.dp rounded fill rather than inside it.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = modifier
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(4.dp),
                ),
        ) {
            // The 8.dp dot with 4.dp on each side takes up 16.dp before the label starts.
            BlinkingDot(
                size = 8.dp,
                modifier = Modifier
                    .padding(horizontal = 4.dp),
            )

            // The label always uses Bold and the theme's kickerTextColor, so the textColor and
            // fontWeight parameters reach only the secondary text, while fontSize is shared by
            // both.
            Text(
                text = text.uppercase(),
                color = LocalSelriTiaColors.current.kickerTextColor,
                fontWeight = FontWeight.Bold,
                fontSize = fontSize,
                fontStyle = FontStyle.Normal,
                modifier = Modifier
                    .padding(
                        top = 2.dp,
                        bottom = 2.dp,
                        end = 8.dp,
                    ),
                fontFamily = LocalSelriTiaColors.current.kickerFontFamily,
            )
        }
        // The secondary text sits beside the badge, outside its background
        if (!secondaryText.isNullOrBlank()) {
            // This child sets its own vertical centring, which overrides the outer row's Top
            // alignment.
            Text(
                text = secondaryText,
                color = textColor,
                fontWeight = fontWeight,
                fontSize = fontSize,
                fontStyle = FontStyle.Normal,
                textAlign = TextAlign.Start,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .align(Alignment.CenterVertically),
                fontFamily = LocalSelriTiaColors.current.kickerFontFamily,
            )
        }
    }
}
