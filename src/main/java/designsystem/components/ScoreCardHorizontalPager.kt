package designsystem.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.model.ScoreCardUiModel

import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

import androidx.compose.material.LocalTextStyle as LocalMaterialTextStyle

/**
 * A scorecard slider pager.
 *
 * @param scoreUiModels data for the scorecards.
 * @param teamNameStyle the style of the team name.
 * @param pointsStyle the style of the points.
 * @param shortSummaryStyle the style of the short summary.
 * @param scoreStyle the style of the score.
 * @param kickerStyle the style of the kicker text.
 * @param liveKickerStyle the style of the kicker text for live games.
 * @param indicatorColor the color of the horizontal pager indicator.
 * @param onItemClick the callback on item click.
 * @param onPageChange the callback with the index of the page shown, each time it changes.
 */
@Composable
fun ScoreCardHorizontalPager(
    scoreUiModels: List<ScoreCardUiModel>,
    teamNameStyle: TextStyle = LocalTextStyle.current,
    pointsStyle: TextStyle = LocalTextStyle.current,
    shortSummaryStyle: TextStyle = LocalTextStyle.current,
    scoreStyle: TextStyle = LocalTextStyle.current.copy(fontWeight = FontWeight.Bold),
    liveKickerStyle: TextStyle = LocalTextStyle.current.copy(color = Color.Red),
    kickerStyle: TextStyle = LocalMaterialTextStyle.current.copy(color = Color.Black),
    indicatorColor: Color = Color.Black,
    onItemClick: ((ScoreCardUiModel) -> Unit)? = null,
    onPageChange: ((Int) -> Unit)? = null,
) {
    // The same state drives both the pager and the indicator below, so the highlighted dot follows
    // the swiped page.
    val pagerState = rememberPagerState()
    val context = LocalContext.current

    // Reports the page shown, the first one included, each time it changes.
    LaunchedEffect(pagerState.currentPage) {
        onPageChange?.invoke(pagerState.currentPage)
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // One page per model. An empty list gives zero pages and an indicator with no dots.
        HorizontalPager(
            count = scoreUiModels.size,
            state = pagerState,
        ) { index ->
            ScoreCard(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                ).clickable {
                    // The card is clickable even when onItemClick is null. A tap then does
                    // nothing.
                    onItemClick?.invoke(scoreUiModels[index])
                },
                uiModel = scoreUiModels[index],
                pointsStyle = pointsStyle,
                teamStyle = teamNameStyle,
                kickerStyle = shortSummaryStyle,
                pointsHighlightStyle = scoreStyle,
            ) {
                // A kicker is drawn only when kickerText is non-null. isLive picks between the
                // live and regular styles.
                scoreUiModels[index].kickerText?.let { text ->
                    if (scoreUiModels[index].isLive) {
                        ScoreCardKicker(
                            text = text,
                            style = liveKickerStyle,
                            modifier = Modifier.padding(
                                top = 12.dp,
                            ),
                        )
                    } else {
                        // Only the regular kicker passes its colour explicitly. Its default style
                        // comes from the Material LocalTextStyle, not the Material 3 one used by
                        // the other styles.
                        ScoreCardKicker(
                            text = text,
                            style = kickerStyle,
                            color = kickerStyle.color,
                            modifier = Modifier.padding(
                                top = 12.dp,
                            ),
                        )
                    }
                }
            }
        }

        // pageCount must match the pager's count for the dots to line up with the pages.
        CircularInfinityPagerIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 8.dp,
                ),
            pageCount = scoreUiModels.size,
            pagerState = pagerState,
            activeColor = indicatorColor,
        )
    }
}
