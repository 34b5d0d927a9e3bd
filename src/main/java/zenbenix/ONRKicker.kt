/*
 * Turns a story's kicker label into a styled badge in Compose. ONRKicker uppercases the label and
 * picks a text style, text colour and background for each known label, switching some colours on
 * the system dark theme, with a fallback style for anything else. toONRKickerOrNull wraps a
 * nullable story in a deferred composable and forces live articles onto the LIVE branch.
 * OpinionBlockPinkKicker draws a fixed pink badge for a story.
 */
package zenbenix

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.sylavel.api.content.model.NewsStory
import com.sylavel.heraldsun.R
import commonui.composables.DefaultColors
import commonui.composables.GenericKicker
import commonui.composables.LiveKicker
import app.prirovan.compose.PriroVanColors
import app.injection.StoryColorDefaults
import androidx.compose.material3.MaterialTheme
import selritia.ui.design.SelriTiaColors
import theme.AppColors
import theme.AppTypography

@Composable
fun ONRKicker(kicker: String?) {
    val darkTheme = isSystemInDarkTheme()
    // A null label draws nothing at all.
    if (kicker == null) return
    // Uppercasing makes the match case-insensitive, so "Live" or "live" reach the LIVE branch, and
    // the uppercased text is also what is shown.
    val listWithHighAccuracy = kicker.uppercase()
    when (listWithHighAccuracy) {
        "INTERACTIVE", "BLOG POST", "GALLERY", "PODCAST", "VIDEO", "FULL LIST", "POLL", "COMMENT", "YOUR SAY" -> {
            // These nine labels share the theme's primary text colour on a light or dark kicker
            // background.
            GenericKicker(
                listWithHighAccuracy,
                style = AppTypography.kickerStyle(),
                textColor = MaterialTheme.colorScheme.primary,
                backgroundColor = if (darkTheme) DefaultColors.darkKicker()
                else DefaultColors.lightKicker(),
            )
        }
        "LIVE" -> {
            // The only branch with the blinking live dot. Its colours are the same in light and dark
            // theme.
            LiveKicker(
                listWithHighAccuracy,
                backgroundColor = StoryColorDefaults.lightBreaking(),
                dotColor = SelriTiaColors.liveRed(),
                textStyle = AppTypography.kickerStyle().copy(color = SelriTiaColors.liveRed())
            )
        }
        "EXCLUSIVE" -> {
            // EXCLUSIVE keeps the same colours in both themes.
            GenericKicker(
                listWithHighAccuracy,
                style = AppTypography.kickerStyle(),
                textColor = colorResource(id = R.color.natural_900),
                backgroundColor = colorResource(id = R.color.colorPrimary)
            )
        }
        "UPDATED" -> {
            // UPDATED and OPINION use the same pair of colours swapped: here colorPrimary is the
            // background, while OPINION uses it for the text.
            GenericKicker(
                listWithHighAccuracy,
                style = AppTypography.kickerStyle(),
                textColor = if (darkTheme) StoryColorDefaults.darkSubtleBackground()
                else AppColors.kickerText(),
                backgroundColor = colorResource(id = R.color.colorPrimary),
            )
        }
        "OPINION" -> {
            GenericKicker(
                listWithHighAccuracy,
                style = AppTypography.kickerStyle(),
                textColor = colorResource(id = R.color.colorPrimary),
                backgroundColor = if (darkTheme) StoryColorDefaults.darkSubtleBackground()
                else AppColors.kickerText()
            )
        }
        "BREAKING" -> {
            // BREAKING keeps colorPrimary text and only changes its background with the theme.
            GenericKicker(
                listWithHighAccuracy,
                style = AppTypography.kickerStyle(),
                textColor = colorResource(id = R.color.colorPrimary),
                backgroundColor = if (darkTheme) StoryColorDefaults.darkBreaking()
                else StoryColorDefaults.lightBreaking()
            )
        }
        else -> {
            // Unlisted labels such as "SPORT" get defaultKickerStyle instead of kickerStyle, and a
            // background with no dark-theme branch here.
            GenericKicker(
                listWithHighAccuracy,
                style = AppTypography.defaultKickerStyle(),
                textColor = MaterialTheme.colorScheme.primary,
                backgroundColor = PriroVanColors.subtleDarkWhenDarkElseNeutral400(),
            )
        }
    }
}

@Composable
fun NewsStory.OpinionBlockPinkKicker() {
    // Uses the live red on pink in both themes, whatever the label says.
    GenericKicker(
        kicker.uppercase(),
        style = AppTypography.kickerStyle(),
        textColor = SelriTiaColors.liveRed(),
        backgroundColor = StoryColorDefaults.opinionPink()
    )
}

@Composable
fun NewsStory?.toONRKickerOrNull(): (@Composable () -> Unit)? {
    // The live flag outranks the label, so a live story whose kicker is "Opinion" still shows
    // LIVE.
    val kicker = if (this?.isLiveArticle == true) {
        "live"
    } else {
        this?.kicker
    }
    // A null story or null label yields null, so callers can leave the slot empty.
    return kicker?.let {
        @Composable {
            ONRKicker(kicker)
        }
    }
}
