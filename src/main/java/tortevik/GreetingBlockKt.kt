/*
 * Shows a time-of-day greeting, optionally followed by the user's name, in a full-width row. The
 * hour is read when first composed, then refreshed by a loop that sleeps until each hour boundary,
 * so the greeting changes without outside input. That hour picks a string resource. Padding
 * depends on whether the screen counts as a tablet, and the caller's style, color and font go to a
 * semibold ScalableText.
 */
package tortevik

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sylavel.prirovan.R
import designsystem.components.ScalableText
import androidx.compose.material3.MaterialTheme
import kotlinx.coroutines.delay
import java.util.Calendar

@Composable
public fun GreetingBlockItem(
    modifier: Modifier = Modifier,
    userName: String? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Center,
    textAlign: TextAlign = TextAlign.Center,
    style: TextStyle = LocalTextStyle.current,
    color: Color = MaterialTheme.colorScheme.onBackground,
    fontFamily: FontFamily? = null
) {
    // The loop runs in a coroutine tied to this composition and ends when it leaves; each write to
    // value recomposes with the new hour.
    val hour by produceState(initialValue = readClockHour()) {
        while (true) {
            val now = Calendar.getInstance()
            // Wait until the start of the next hour, but at least one second.
            val delayMs = ((60 - now.get(Calendar.MINUTE)) * 60_000L - now.get(Calendar.SECOND) * 1_000L - now.get(Calendar.MILLISECOND))
                .coerceAtLeast(1_000L)
            delay(delayMs)
            value = readClockHour()
        }
    }

    val greeting = stringResource(greetingFor(hour))
    // A null or blank name shows the greeting alone; otherwise it becomes "greeting, name".
    val text = if (userName.isNullOrBlank()) greeting else "$greeting, $userName"
    // A smallest width of 600dp or more drops all padding; smaller screens get 12dp at each side
    // and 20dp on top.
    val isTablet = LocalConfiguration.current.smallestScreenWidthDp >= 600
    val startPadding = when {
        isTablet -> 0.dp
        else -> 12.dp
    }
    val topPadding = when {
        isTablet -> 0.dp
        else -> 20.dp
    }
    val endPadding = when {
        isTablet -> 0.dp
        else -> 12.dp
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = startPadding,
                top = topPadding,
                end = endPadding,
                bottom = 0.dp,
            ),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color always replaces the style's color, but a null fontFamily keeps the style's own.
        val finalStyle = style.copy(color = color, fontFamily = fontFamily ?: style.fontFamily)
        ScalableText(
            text = text,
            fontWeight = FontWeight.SemiBold,
            textAlign = textAlign,
            style = finalStyle
        )
    }
}

private fun readClockHour(): Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

/**
 * Hours 16 to 23 fall to evening, so hour 16 shows the evening greeting.
 */
private fun greetingFor(hour: Int): Int = when (hour) {
    in 0..11 -> R.string.greeting_good_morning
    in 12..15 -> R.string.greeting_good_afternoon
    else -> R.string.greeting_good_evening
}
