/*
 * Lays out one weather summary in a single centered row. The row holds an optional image, the
 * current temperature in headline style, the minimum and maximum each followed by a down or up
 * arrow, and the date, with 8dp gaps between groups. All values arrive as preformatted strings and
 * are shown unchanged.
 */
package composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import designsystem.components.ScalableText
import com.sylavel.heraldsun.R
import theme.AppTypography

@Composable
fun WeatherBlockItem(
    modifier: Modifier = Modifier,
    temperature: String,
    minTemp: String,
    maxTemp: String,
    date: String,
    @DrawableRes iconId: Int = 0,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spacer sits inside this check, so without an image the temperature starts at the
        // row's leading edge instead of after an empty gap.
        if (iconId != 0) {
            Image(painterResource(iconId), contentDescription = "Weather")
            Spacer(Modifier.width(8.dp))
        }

        ScalableText(
            text = temperature,
            style = AppTypography.headline.copy(color = colorResource(R.color.natural_700))
        )

        Spacer(modifier = Modifier.width(8.dp))

        // Each bound gets its own inner row so the number and its arrow stay vertically centered
        // together; the minimum comes first, paired with the down arrow.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ScalableText(
                text = minTemp,
                style = AppTypography.body.copy(color = colorResource(R.color.natural_900))
            )
            // The tint replaces the drawable's own colors with natural_900, the same color as the
            // number beside it.
            Icon(
                painterResource(R.drawable.ic_weather_arrow_down_white),
                "Weather",
                tint = colorResource(R.color.natural_900)
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        // This block mirrors the minimum block, pairing the maximum with the up arrow.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ScalableText(
                text = maxTemp,
                style = AppTypography.body.copy(color = colorResource(R.color.natural_900))
            )
            Icon(
                painterResource(R.drawable.ic_weather_arrow_up_white),
                "Weather",
                tint = colorResource(R.color.natural_900)
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
        ScalableText(
            text = date,
            style = AppTypography.body.copy(color = colorResource(R.color.natural_700))
        )
    }
}
