/*
 * Draws a live label: a rounded, coloured pill holding a pulsing dot and uppercase text,
 * optionally followed by a lowercase last-updated line. LiveKicker places BlinkingDot inside its
 * pill, and both take colours, font family and default text size from the SelriTia theme and
 * font-size composition locals. BlinkingDot keeps its own infinite transition, so each dot
 * animates on its own without state from the caller.
 */
package selritia.ui.component

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.logging2.Logger2
import com.sylavel.selritia.R
import selritia.ui.design.LocalSelriTiaFontSizes
import selritia.ui.design.LocalSelriTiaTheme

@Composable
fun BlinkingDot(
    size: Dp,
    modifier: Modifier = Modifier,
    durationMillis: Int = 1300,
    color: Color = Color.White
) {
    // The dot repeatedly grows from nothing up to the given size while fading slightly
    val infiniteTransition = rememberInfiniteTransition()
    // Size and alpha use the same duration and restart mode, so they begin and end each cycle
    // together; Restart snaps the dot back to 0.dp instead of shrinking it.
    val animatedSize by infiniteTransition.animateValue(
        initialValue = 0.dp,
        targetValue = size,
        typeConverter = Dp.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis),
            repeatMode = RepeatMode.Restart,
        )
    )
    // Alpha only falls to 0.7, so the dot never fully disappears.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.7f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis),
            repeatMode = RepeatMode.Restart,
        )
    )

    // The outer Box stays at the full size, so nearby layout doesn't shift while the inner dot
    // grows, and Center alignment makes it grow outward from the middle.
    Box(
        modifier = modifier
            .size(size = size),
        contentAlignment = Alignment.Center,
    ) {
        // RoundedCornerShape(100) means 100 percent corners, keeping the dot circular at every
        // animated size.
        Box(
            modifier = Modifier
                .alpha(alpha)
                .background(color, RoundedCornerShape(100))
                .size(size = animatedSize),
        )
    }
}

/**
 * The modifier reaches only the inner pill Row, not the outer Row, and fontWeight affects only the
 * date text, since the label is always bold.
 */
@Composable
fun LiveKicker(
    text: String,
    lastUpdatedAt: String?,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    dateColor: Color = LocalSelriTiaTheme.current.dateTimeColor,
    fontWeight: FontWeight = FontWeight.Bold,
    fontSize: TextUnit = LocalSelriTiaFontSizes.current.kickerFontSize,
) {
    Row {
        Row(
            modifier = modifier.background(backgroundColor, RoundedCornerShape(4.dp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 8.dp dot gets 4.dp on each side, so it takes 16.dp of width in the pill.
            BlinkingDot(
                size = 8.dp,
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 0.dp)
            )

            // Kotlin's uppercase() ignores the device locale. The label colour always comes from
            // the theme's kickerColor, never from a parameter.
            Text(
                text = text.uppercase(),
                modifier = Modifier.padding(
                    top = 2.dp,
                    end = 8.dp,
                    bottom = 2.dp
                ),
                color = LocalSelriTiaTheme.current.kickerColor,
                fontSize = fontSize,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Bold,
                fontFamily = LocalSelriTiaTheme.current.fontFamily
            )
        }

        val updatedText = lastUpdatedAt

        // A null, empty or whitespace-only value skips the date text, leaving only the pill. Past
        // this check, updatedText is smart-cast to non-null.
        if (!updatedText.isNullOrBlank()) {
            Logger2.debug("lastUpdateAt: $updatedText")
            val context = stringResource(R.string.last_updated)
            // The resource text and the lowercased value are joined by one space, so "5 MIN AGO"
            // is shown as the resource text, a space, then "5 min ago".
            val lastUpdatedText = context + " " + updatedText.lowercase()

            // CenterVertically aligns the date text with the pill's middle inside the outer Row.
            Text(
                text = lastUpdatedText,
                modifier = Modifier
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .align(Alignment.CenterVertically),
                color = dateColor,
                fontSize = fontSize,
                fontStyle = FontStyle.Normal,
                fontWeight = fontWeight,
                fontFamily = LocalSelriTiaTheme.current.fontFamily,
                textAlign = TextAlign.Center
            )
        }
    }
}
