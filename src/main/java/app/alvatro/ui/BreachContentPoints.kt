/*
 * Shows a centered column of check-marked points in white text, with an optional subtitle above
 * them. showSubTitle both adds the subtitle and, together with variant, chooses between a
 * three-point and a two-point list of string resources. large raises every text from 14sp to 16sp.
 */
package app.alvatro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimens
import com.sylavel.taldatia.alvatro.R
import designsystem.components.ScalableText

@Composable
fun BreachContentPoints(showSubTitle: Boolean = false, variant: Int = -1, large: Boolean = false) {
    val dimens = LocalDimens.current
    // The longer list is used only with the subtitle and when the variant isn't 1
    val bullets = if (showSubTitle && variant != 1) {
        listOf(R.string.breach_content_point_dt_1, R.string.breach_content_point_dt_2, R.string.breach_content_point_dt_3)
    } else {
        listOf(R.string.breach_content_point_1, R.string.breach_content_point_2)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimens.space48,
                top = dimens.space24,
                end = dimens.space48
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The subtitle is drawn once, before the loop, so it always sits above the points. Its
        // bottom padding matches the gap between rows.
        if (showSubTitle) {
            ScalableText(
                text = stringResource(id = R.string.roadblock_article_sub_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dimens.space08),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge.copy(color = Color.White, fontSize = if (large) 16.sp else 14.sp)
            )
        }

        // Each resource id becomes one row of icon plus text, in list order. Every row gets the
        // same bottom padding, so the last point also leaves a gap below it.
        bullets.forEach { res ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = dimens.space08),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Tint Unspecified keeps the drawable's own colors rather than the theme's content
                // color. The null contentDescription leaves the icon unannounced, so accessibility
                // services read only the point's text.
                Icon(
                    painter = painterResource(R.drawable.ic_check_green),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified
                )
                ScalableText(
                    text = stringResource(id = res),
                    modifier = Modifier.padding(start = dimens.space16),
                    style = MaterialTheme.typography.labelLarge.copy(color = Color.White, fontSize = if (large) 16.sp else 14.sp)
                )
            }
        }
    }
}
