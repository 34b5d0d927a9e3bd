/*
 * Shows cricket score cards as swipeable pages with a page indicator beneath them. One remembered
 * pager state is shared by the pager and the indicator, so the indicator follows the visible page;
 * each page index selects its model from the list.
 */
package designsystem.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.ScoreCardUiModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun CricketScoreCardHorizontalPager(
    scoreUiModels: List<ScoreCardUiModel>,
    teamNameStyle: TextStyle = LocalTextStyle.current,
    teamScoreStyle: TextStyle = LocalTextStyle.current,
    matchStatusStyle: TextStyle = LocalTextStyle.current,
    pointsStyle: TextStyle = LocalTextStyle.current.copy(
        fontWeight = FontWeight.Bold
    ),
    kickerStyle: TextStyle = LocalTextStyle.current.copy(
        color = Color.Red,
    ),
    indicatorColor: Color = Color.Black,
    onItemClick: ((ScoreCardUiModel) -> Unit)? = null,
) {
    // The same state must reach both the pager and the indicator; separate states would let the
    // indicator drift from the shown page.
    val pagerState = rememberPagerState()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        // Inside the page lambda `it` is the page index, so page 2 renders scoreUiModels[2].
        HorizontalPager(
            count = scoreUiModels.size,
            state = pagerState
        ) {
            // Style names shift here: teamScoreStyle becomes the card's pointsStyle,
            // matchStatusStyle its subtitleStyle, and this function's pointsStyle its
            // winningPointsStyle.
            CricketScoreCard(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clickable {
                        // With no callback the card stays clickable but the click does nothing.
                        onItemClick?.invoke(scoreUiModels[it])
                    },
                uiModel = scoreUiModels[it],
                teamNameStyle = teamNameStyle,
                pointsStyle = teamScoreStyle,
                subtitleStyle = matchStatusStyle,
                winningPointsStyle = pointsStyle,
            ) {
                // The kicker shows only when kickerText is non-null and the match is live; either
                // condition failing leaves the slot empty.
                scoreUiModels[it].kickerText?.let { kickerText ->
                    if (scoreUiModels[it].isLive) {
                        ScoreCardKicker(
                            modifier = Modifier
                                .padding(
                                    top = 12.dp
                                ),
                            text = kickerText,
                            style = kickerStyle
                        )
                    }
                }
            }
        }

        // Uses the same page count as the pager, with indicatorColor as its active colour.
        CircularInfinityPagerIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            pageCount = scoreUiModels.size,
            pagerState = pagerState,
            activeColor = indicatorColor,
        )
    }
}
