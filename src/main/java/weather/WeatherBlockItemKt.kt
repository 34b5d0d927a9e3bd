/*
 * Draws one row of a weather list: an optional icon and the current temperature, then the minimum
 * and maximum values each followed by a down or up arrow, then a date. Whether the tablet layout
 * is used decides the top padding, the default arrangement and the gap before the date. Tablet
 * detection is skipped in inspection mode, so previews always show the phone layout. Text and
 * arrows use the accent color only when the row is highlighted, the tablet layout is off and the
 * system is not in dark theme; otherwise they use the theme text color.
 */
package weather

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.sylavel.taldatia.topstories.R
import designsystem.components.ScalableText
import app.ui.extensions.isTablet
import app.ui.dimens.LocalDimens
import theme.AppTheme
import androidx.compose.material3.Icon

/**
 * The temperature, minimum, maximum and date strings are shown exactly as passed in; iconRes of 0
 * means no icon, and a non-null horizontalArrangement replaces the layout-based default.
 */
@Composable
fun WeatherBlockItem(
    modifier: Modifier = Modifier,
    temperature: String,
    minTemp: String,
    maxTemp: String,
    date: String,
    iconRes: Int,
    highlight: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal? = null
) {
    val dimens = LocalDimens.current
    val isPreview = LocalInspectionMode.current
    // isTablet() is only called outside inspection mode, so a preview never depends on its result.
    val useTabletLayout = if (isPreview) false else isTablet()
    val appTheme = AppTheme

    // On tablets the item is never highlighted, so the regular text color is used instead of the accent
    val isHighlight = highlight && !useTabletLayout

    // With SpaceBetween the date is pushed to the far end of the row on phones. With Center the
    // temperature group and the date sit together in the middle, separated only by the spacer.
    val defaultArrangement = if (useTabletLayout) Arrangement.Center else Arrangement.SpaceBetween
    val arrangement = horizontalArrangement ?: defaultArrangement

    // For example, highlight true on a phone in light theme gives the accent color, but the same
    // row in dark theme falls back to the text color.
    val isAccent = isHighlight && !isSystemInDarkTheme()

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 12.dp,
                top = if (useTabletLayout) dimens.space00 else 20.dp,
                end = 12.dp,
                bottom = 0.dp
            ),
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left side: Icon + Min/Max
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When there is no icon the spacer after it is left out too, so the temperature starts
            // right at the row's start padding.
            if (iconRes != 0) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = "Weather",
                    modifier = Modifier.size(dimens.space32),
                    contentScale = ContentScale.Fit
                )
                Spacer(modifier = Modifier.width(dimens.space08))
            }
            ScalableText(
                text = temperature,
                style = appTheme.typography.displaySmall.copy(
                    color =  if (isAccent) appTheme.colors.accent else appTheme.colors.text
                )
            )
            Spacer(modifier = Modifier.width(dimens.space08))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ScalableText(
                    text = minTemp,
                    style = appTheme.typography.bodySmall.copy(
                        color =  if (isAccent) appTheme.colors.accent else appTheme.colors.text

                    )
                )
                // The arrow's tint follows the same rule as the number before it, so the arrow and
                // the value always share a color.
                Icon(
                    painter = painterResource(R.drawable.ic_weather_arrow_down_white),
                    contentDescription = "Weather",
                    tint = if (isAccent) appTheme.colors.accent else appTheme.colors.text
                )
            }
            Spacer(modifier = Modifier.width(dimens.space08))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ScalableText(
                    text = maxTemp,
                    style = appTheme.typography.bodySmall.copy(
                        color =  if (isAccent) appTheme.colors.accent else appTheme.colors.text

                    )
                )
                Icon(
                    painter = painterResource(R.drawable.ic_weather_arrow_up_white),
                    contentDescription = "Weather",
                    tint = if (isAccent) appTheme.colors.accent else appTheme.colors.text
                )
            }
        }

        // Right side: Date
        if (useTabletLayout) {
            // The tablet branch always uses the text color for the date. This matches the phone
            // rule, because isAccent is already false whenever the tablet layout is on.
            Spacer(modifier = Modifier.width(16.dp))
            ScalableText(
                text = date,
                style = appTheme.typography.bodySmall.copy(
                    color = appTheme.colors.text
                )
            )
        } else {
            // On phones the date follows the accent rule, so a highlighted row is colored all the
            // way to its end.
            Spacer(modifier = Modifier.width(dimens.space08))
            ScalableText(
                text = date,
                style = appTheme.typography.bodySmall.copy(
                    color =  if (isAccent) appTheme.colors.accent else appTheme.colors.text

                )
            )
        }
    }
}
