/*
 * Draws a short uppercase label (kicker) whose colours depend on its wording and on the system
 * dark or light theme. ONRKicker uppercases the text and matches it against fixed words: "LIVE"
 * gets its own live style, a few words get their own colours, and anything else falls back to a
 * default colour. toONRKickerOrNull reads the kicker from a NewsStory, replacing it with "live"
 * for live articles, and wraps the ONRKicker call in a composable lambda or returns null.
 */
package alrevia

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sylavel.api.content.model.NewsStory
import commonui.composables.GenericKicker
import commonui.composables.LiveKicker
import theme.AppTypography
import app.prirovan.compose.ColorPalette
import app.prirovan.compose.PriroVanColors

@Composable
fun ONRKicker(
    text: String?,
    textStyle: TextStyle = AppTypography.kicker(),
    fontSize: Dp = 4.dp
) {
    // The theme is read before the null check, so this lookup runs on every composition even when
    // nothing is drawn.
    val isDarkTheme = isSystemInDarkTheme()
    // A null text draws nothing at all, not an empty label.
    if (text == null) return

    // Uppercasing makes matching case-insensitive and the shown text uppercase, so "live" or
    // "Live" both hit the "LIVE" branch.
    val kicker = text.uppercase()

    val kickerTextStyle = textStyle
    // Matching needs the whole uppercased string to be equal, so "Breaking" matches "BREAKING" but
    // "BREAKING NEWS" falls through to the default branch.
    when (kicker) {
        "LIVE" -> {
            // The dot and the text share one colour, set by overriding the colour in the copied
            // style.
            LiveKicker(
                text = kicker,
                backgroundColor = (ColorPalette.liveBackground()),
                dotColor = (ColorPalette.liveText()),
                textStyle = kickerTextStyle.copy(
                    color = (ColorPalette.liveText())
                ),
            )
        }
        "UPDATED" -> {
            // Only the background changes with the theme here, while the text colour comes from a
            // single theme-aware helper.
            GenericKicker(
                text = kicker,
                style = kickerTextStyle,
                backgroundColor = if(isDarkTheme) ColorPalette.updatedBackgroundDark() else ColorPalette.updatedBackgroundLight(),
                textColor = PriroVanColors.surfaceTextDarkWhenDarkElseLight(),
            )
        }
        "EXCLUSIVE" -> {
            GenericKicker(
                text = kicker,
                style = kickerTextStyle,
                backgroundColor = if(isDarkTheme) ColorPalette.exclusiveBackgroundDark() else ColorPalette.exclusiveBackgroundLight(),
                textColor = PriroVanColors.surfaceTextDarkWhenDarkElseLight(),
            )
        }
        "BREAKING" -> {
            // A transparent background leaves the text colour as the only thing that marks this
            // kicker.
            GenericKicker(
                text = kicker,
                style = kickerTextStyle,
                backgroundColor = Color.Transparent,
                textColor = PriroVanColors.red200WhenDarkElseRedA00(),
            )
        }
        "OPINION" -> {
            GenericKicker(
                text = kicker,
                style = kickerTextStyle,
                backgroundColor = Color.Transparent,
                textColor = PriroVanColors.primaryDarkWhenDarkElseBlue500(),
            )
        }
        // Content-type kickers share one transparent style
        "BLOG POST", "INTERACTIVE", "POLL", "VIDEO", "YOUR SAY",
        "PODCAST", "GALLERY", "FULL LIST", "COMMENT" -> {
            GenericKicker(
                text = kicker,
                style = kickerTextStyle,
                backgroundColor = Color.Transparent,
                textColor = PriroVanColors.subtleDarkWhenDarkElseTextLight(),
            )
        }
        else -> GenericKicker(
            text = kicker,
            style = kickerTextStyle,
            backgroundColor = Color.Transparent,
            textColor = if(isDarkTheme) ColorPalette.kickerTextDark() else ColorPalette.kickerTextLight(),
        )
    }
}

@Composable
fun NewsStory?.toONRKickerOrNull(
    textStyle: TextStyle = AppTypography.kicker()
): (@Composable () -> Unit)? {
    // A live article always shows "live", whatever its own kicker is, so a live story with kicker
    // "Opinion" draws the LIVE style. A null story, or a non-live story with a null kicker,
    // returns null.
    val kickerName = if (this?.isLiveArticle == true) "live" else this?.kicker ?: return null
    // Returning a lambda lets the caller decide where the kicker is placed, or skip that spot when
    // the result is null.
    return {
        ONRKicker(kickerName, textStyle)
    }
}
