/*
 * Renders a square-cornered outlined share button showing an icon followed by a one-line label,
 * and hands the given link to the caller's callback when pressed. Colors, font family and font
 * size come from the SelriTiaLocals composition locals, so the button must be composed where those
 * values are provided. A click first logs the link, then passes it on, leaving the meaning of
 * sharing to the callback.
 */
package selritia.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.logging2.Logger2
import com.sylavel.selritia.R
import selritia.ui.design.SelriTiaLocals

@Composable
fun PostShareButton(buttonText: String, shareLink: String, onClick: (String) -> Unit) {
    val colors = SelriTiaLocals.colors.current
    val typography = SelriTiaLocals.fontSizes.current
    // All four corner radii are zero, which gives sharp corners in place of the button's default
    // rounded shape.
    val shape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp)
    val border = BorderStroke(1.dp, colors.borderColor)
    val padding = PaddingValues(horizontal = 18.dp, vertical = 8.dp)

    // The link is logged before onClick runs, so it is recorded even if the callback throws.
    OutlinedButton(
        onClick = {
            Logger2.forest.info("PostShareButton - SharePostLink: $shareLink")
            onClick(shareLink)
        },
        shape = shape,
        border = border,
        contentPadding = padding
    ) {
        Icon(
            painter = painterResource(id = R.drawable.share_rounded_filled),
            contentDescription = "share",
            tint = colors.textColor
        )

        // With maxLines = 1 a long label stays on a single line, and the start padding keeps 10 dp
        // between the text and the icon.
        Text(
            text = buttonText,
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 10.dp),
            color = colors.textColor,
            fontSize = typography.moreHighlightsLessHighlightsFontSize,
            fontStyle = FontStyle.b(),
            fontWeight = FontWeight.b(),
            fontFamily = colors.fontFamily,
            textAlign = TextAlign.a(),
            maxLines = 1
        )
    }
}
