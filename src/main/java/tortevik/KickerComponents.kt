/*
 * Renders a short kicker label and picks its look from the text itself. The text is uppercased
 * with Locale.ROOT and matched against fixed words and two lookup tables. Depending on the match,
 * it is drawn as a live badge, a filled label, a bordered label, an icon with text, a sponsored
 * label or plain text. onrKickerV2OrNull wraps this in a lambda so callers can leave the kicker
 * slot out when there is nothing to show. Every color defaults from the dark-theme flag and can be
 * overridden per call.
 */
package tortevik

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.designsystem.palette.GenericColor
import app.designsystem.theme.ThemeUtils
import com.sylavel.prirovan.R
import ui.sponsored.sponsoredKicker
import java.util.Locale

/**
 * Uppercased kicker texts that get a filled label whose border matches the fill.
 */
private val labelKickers = setOf("OPINION", "UPDATED", "EXCLUSIVE")

/**
 * Maps uppercased kicker text to its icon, and COMMENTS and COMMENT share one icon. Keys must stay
 * uppercase because lookups use the uppercased text.
 */
private val kickerIcons = mapOf(
    "COMMENTS" to R.drawable.ic_kicker_comments,
    "COMMENT" to R.drawable.ic_kicker_comments,
    "VIDEO" to R.drawable.ic_kicker_video,
    "GALLERY" to R.drawable.ic_kicker_gallery,
    "PODCAST" to R.drawable.ic_kicker_podcast,
    "INTERACTIVE" to R.drawable.ic_kicker_interactive,
    "DTTV" to R.drawable.ic_kicker_dttv,
)

/**
 * Lays out a 16dp tinted icon, a 4dp gap and the text on a transparent background, all centered
 * vertically in one row.
 */
@Composable
private fun iconKickerV2(
    iconRes: Int,
    iconTint: Color,
    kickerText: String,
    kickerStyle: TextStyle,
    textColor: Color,
    height: Dp,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = iconTint,
        )
        Spacer(Modifier.width(4.dp))
        genericKicker(
            text = kickerText,
            style = kickerStyle,
            backgroundColor = Color.Transparent,
            textColor = textColor,
        )
    }
}

/**
 * Lowercases each space-separated word, then uppercases its first character, so "breaking NEWS"
 * becomes "Breaking News". Repeated spaces yield empty words that are kept, so the original
 * spacing survives.
 */
private fun toTitleCase(input: String): String {
    fun capitalize(word: String): String = word.lowercase().replaceFirstChar { it.uppercase() }
    return input.split(" ").joinToString(" ") { capitalize(it) }
}

@Composable
fun onrKickerV2(
    text: String?,
    textStyle: TextStyle,
    height: Dp = 32.dp,
    useWhite: Boolean = false,
    keepUppercase: Boolean = false,
    padding: PaddingValues = PaddingValues(horizontal = 2.dp, vertical = 2.dp),
    isDarkTheme: Boolean = ThemeUtils.isDarkTheme(),
    labelFillColor: Color = if (isDarkTheme) {
        GenericColor.swatch122
    } else {
        GenericColor.swatch14
    },
    labelTextColor: Color = GenericColor.surfaceTextDarkWhenLightElseDark,
    breakingOlympicsFillColor: Color = GenericColor.breakingKickerBgColor,
    breakingOlympicsTextColor: Color = GenericColor.redDarkWhenDarkElseTextDark,
    liveFillColor: Color = if (isDarkTheme) {
        GenericColor.swatch125
    } else {
        GenericColor.swatch124
    },
    liveTextColor: Color = if (isDarkTheme) {
        GenericColor.swatch124
    } else {
        GenericColor.swatch126
    },
    isSponsored: Boolean = false,
) {
    // Null or blank text renders nothing at all.
    if (text.isNullOrBlank()) return
    // Locale.ROOT keeps matching independent of the device locale, so "live" always matches
    // "LIVE".
    val upperText = text.uppercase(Locale.ROOT)

    // Matching uses upperText while display uses currentText, so "video" picks the video icon and
    // shows as "Video" unless keepUppercase is set.
    val currentText = if (keepUppercase) upperText else toTitleCase(text)
    val subtleColor = if (useWhite) {
        Color.White
    } else {
        GenericColor.subtleDarkWhenDarkElseTextLight
    }

    when {
        // Branches are checked in order and the first match wins. The word sets are disjoint, so
        // each kicker word maps to exactly one style.
        upperText == "LIVE" -> {
            // The live text color is copied into the style as well, so the style and textColor
            // agree.
            val liveStyle = textStyle.copy(color = liveTextColor)
            LiveKickerV2(
                text = currentText,
                backgroundColor = liveFillColor,
                textColor = liveTextColor,
                textStyle = liveStyle,
                modifier = Modifier.height(height),
                values = padding,
            )
        }

        upperText == "BREAKING" || upperText == "OLYMPICS" -> {
            genericKicker(
                text = currentText,
                style = textStyle,
                backgroundColor = breakingOlympicsFillColor,
                textColor = breakingOlympicsTextColor,
                contentPadding = padding,
            )
        }

        labelKickers.contains(upperText) -> {
            genericKicker(
                text = currentText,
                style = textStyle,
                backgroundColor = labelFillColor,
                textColor = labelTextColor,
                borderColor = labelFillColor,
                contentPadding = padding,
            )
        }

        // The icon and the text share one subtle color, which is white when useWhite is set.
        kickerIcons.containsKey(upperText) -> {
            iconKickerV2(
                iconRes = kickerIcons.getValue(upperText),
                iconTint = subtleColor,
                kickerText = currentText,
                kickerStyle = textStyle,
                textColor = subtleColor,
                height = height,
            )
        }

        upperText == "SPONSORED" -> {
            sponsoredKicker(
                text = currentText,
                style = textStyle,
                color = subtleColor,
            )
        }

        else -> {
            // Any unrecognised text falls back to plain text in the subtle color with no fill.
            genericKicker(
                text = currentText,
                style = textStyle,
                backgroundColor = Color.Transparent,
                textColor = subtleColor,
                contentPadding = padding,
            )
        }
    }
}

@Composable
fun onrKickerV2OrNull(
    kicker: String?,
    kickerStyle: TextStyle,
    live: Boolean = false,
    useWhite: Boolean = false,
): (@Composable () -> Unit)? {
    // The live flag takes precedence over any kicker text. The literal "live" is displayed as
    // "Live" because keepUppercase stays false.
    val displayText = when {
        live -> "live"
        !kicker.isNullOrBlank() -> kicker
        else -> null
    }
    // Returns null instead of an empty lambda so callers can skip the kicker slot entirely.
    return if (!displayText.isNullOrBlank()) {
        {
            onrKickerV2(
                text = displayText,
                textStyle = kickerStyle,
                useWhite = useWhite,
            )
        }
    } else {
        null
    }
}
