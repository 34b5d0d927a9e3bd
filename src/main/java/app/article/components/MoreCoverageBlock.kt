/*
 * Renders a titled list of coverage cards, each showing a headline and an optional thumbnail.
 * Tapping a card passes its link to `onArticleClicked`. Each time a card's layout position
 * changes, its on-screen fraction is checked, and `onArticleVisible` receives the card's id once
 * that fraction reaches `minVisibleFraction`.
 */
package app.article.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.article.model2.MoreCoverageData
import app.prirovan.compose.PriroVanColors
import app.ui.dimens.LocalDimens
import app.ui.util.visibleFraction
import coil.compose.AsyncImage
import com.sylavel.taldatia.article.R
import androidx.compose.material3.MaterialTheme
import designsystem.components.ScalableText

/**
 * `onArticleVisible` defaults to a no-op, so callers that don't track impressions can omit it. A
 * card counts as visible at 0.6 by default: a card 70% on screen triggers the callback, and one
 * 50% on screen does not.
 */
@Composable
fun MoreCoverageBlock(
    moreCoverage: List<MoreCoverageData>,
    onArticleClicked: (String) -> Unit,
    title: String,
    onArticleVisible: (String) -> Unit = {},
    minVisibleFraction: Float = 0.6f,
) {
    // Spacing tokens come from the composition local, so paddings follow the current dimension set
    // instead of fixed dp values.
    val spaces = LocalDimens.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
            ScalableText(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = spaces.space24, vertical = spaces.space16),
                text = title,
                style = MaterialTheme.typography.headlineMedium,
            )

        // The bottom padding of `space80` leaves empty room after the last card, including when
        // the list is empty.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = spaces.space24, end = spaces.space24, bottom = spaces.space80),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            moreCoverage.forEachIndexed { index, coverage ->
                Row(
                    modifier =
                        Modifier
                            .onGloballyPositioned { coordinates ->
                                if (visibleFraction(coordinates) >= minVisibleFraction) {
                                    // `onGloballyPositioned` runs again on every layout or scroll
                                    // change, so the same id can be reported many times. Nothing
                                    // here removes duplicates. A card with a null id is never
                                    // reported.
                                    coverage.id?.let { onArticleVisible(it) }
                                }
                            }.fillMaxWidth()
                            .background(
                                PriroVanColors.backgroundSubtleWhenLightElseDark(),
                                RoundedCornerShape(12.dp),
                            ).clip(RoundedCornerShape(12.dp))
                            .clickable {
                                // `background` draws the rounded shape first. `clip` comes before
                                // `clickable`, so the press ripple stays inside the rounded
                                // corners. The padding comes after `clickable`, so the whole card,
                                // padding included, responds to taps. If `link` is null, the card
                                // still shows a press but calls nothing.
                                coverage.link?.let { onArticleClicked(it) }
                            }.padding(spaces.space12),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The title takes 0.75 of the row's free width. When no thumbnail is drawn, it
                    // is the only weighted child and gets all of that width. A null title shows as
                    // empty text, and long titles are cut at three lines.
                    ScalableText(
                        text = coverage.title ?: "",
                        modifier =
                            Modifier
                                .weight(0.75f)
                                .padding(end = spaces.space08),
                        maxLines = 3,
                        style =
                            TextStyle(
                                color = PriroVanColors.textDefault(),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W700,
                                fontFamily = FontFamily(Font(R.font.charter_bold)),
                                lineHeight = 18.sp,
                            ),
                    )
                    // `isNullOrEmpty` skips both a null and an empty thumbnail string, so no image
                    // slot is reserved for them.
                    if (!coverage.thumbnail.isNullOrEmpty()) {
                        // The placeholder and the error drawable are the same resource, so loading
                        // and failed images look alike. `Crop` fills the clipped square without
                        // distortion.
                        AsyncImage(
                            model = coverage.thumbnail,
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .weight(0.25f)
                                    .clip(RoundedCornerShape(spaces.space08))
                                    .size(spaces.space80),
                            placeholder = painterResource(R.drawable.background_temp),
                            error = painterResource(R.drawable.background_temp),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
                // Gaps go only between cards: three cards get two 8dp spacers and none after the
                // last.
                if (index < moreCoverage.lastIndex) {
                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
            // This trailing spacer is added even when `moreCoverage` is empty.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
