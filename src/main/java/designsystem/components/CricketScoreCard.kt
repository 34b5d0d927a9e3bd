/*
 * Draws a cricket score card as a single row: home team name, home innings scores, a centred
 * summary with an optional content slot, away innings scores, then away team name.
 * CricketScoreCard takes both team models from the ui model. It turns each team's first and second
 * innings into text with toScoreUiString and passes those strings to TeamStats. A side's scores
 * switch to the winning style only once the phase is POST_MATCH and isSameTeam finds that team's
 * code in the short summary. Every style parameter defaults to LocalTextStyle.current at the call
 * site, and the winning style adds bold weight.
 */
package designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.InningModel
import app.model.MatchPhase
import app.model.ScoreCardTeamUiModel
import app.model.ScoreCardUiModel

@Composable
fun CricketScoreCard(
    modifier: Modifier = Modifier,
    uiModel: ScoreCardUiModel,
    subtitleStyle: TextStyle = LocalTextStyle.current,
    teamNameStyle: TextStyle = LocalTextStyle.current,
    pointsStyle: TextStyle = LocalTextStyle.current,
    winningPointsStyle: TextStyle = LocalTextStyle.current.copy(fontWeight = FontWeight.Bold),
    content: @Composable (() -> Unit)? = null,
) {
    val homeTeam: ScoreCardTeamUiModel = uiModel.teamAModel
    val awayTeam: ScoreCardTeamUiModel = uiModel.teamBModel
    // Before POST_MATCH neither side is ever highlighted, even when the summary already equals a
    // team code.
    val isMatchOver: Boolean = uiModel.matchType == MatchPhase.POST_MATCH
    // The check ignores case, so a summary "ind" and a team code "IND" count as a match.
    val homeTeamWinState: Boolean = homeTeam.isSameTeam(uiModel.shortScoreSummary)
    Column(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TeamNameFlagColumn(
                teamModel = homeTeam,
                style = teamNameStyle
            )

            val shouldHighlightHomeTeamPoints = homeTeamWinState && isMatchOver

            TeamStats(
                firstInnScore = homeTeam.firstInning.toScoreUiString(),
                secondInnScore = homeTeam.secondInning.toScoreUiString(),
                defaultPointsTextStyle = pointsStyle,
                winningTeamPointsTextStyle = winningPointsStyle,
                isWinning = shouldHighlightHomeTeamPoints,
            )

            // The summary is shown as given, with null shown as an empty string. The optional
            // content is drawn below it, and nothing is drawn when content is null.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,

                ) {
                Text(
                    text = uiModel.shortScoreSummary.orEmpty(),
                    textAlign = TextAlign.Center,
                    style = subtitleStyle,
                )

                content?.invoke()
            }

            // Once the match is over, the away points are bold only when the summary equals the
            // away team code, using the same check as home.
            val shouldHighlightAwayTeamPoints = awayTeam.isSameTeam(uiModel.shortScoreSummary) && isMatchOver

            TeamStats(
                firstInnScore = awayTeam.firstInning.toScoreUiString(),
                secondInnScore = awayTeam.secondInning.toScoreUiString(),
                defaultPointsTextStyle = pointsStyle,
                winningTeamPointsTextStyle = winningPointsStyle,
                isWinning = shouldHighlightAwayTeamPoints,
            )

            TeamNameFlagColumn(
                teamModel = awayTeam,
                style = teamNameStyle
            )
        }
    }
}

/**
 * Stacks the two innings strings around a 20 by 2 dp bar in the onSurface colour. isWinning picks
 * one style for both lines. The fontSize and lineHeight passed to each Text override any size set
 * in that style.
 */
@Composable
fun TeamStats(
    firstInnScore: String,
    secondInnScore: String,
    isWinning: Boolean = false,
    modifier: Modifier = Modifier,
    defaultPointsTextStyle: TextStyle,
    winningTeamPointsTextStyle: TextStyle,
) {
    Column(
        modifier = modifier
            .wrapContentSize(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = firstInnScore,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            style = if (isWinning) winningTeamPointsTextStyle else defaultPointsTextStyle,
        )
        Box(
            modifier = Modifier
                .size(20.dp, 2.dp)
                .background(MaterialTheme.colorScheme.onSurface)
        )
        Text(
            text = secondInnScore,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            style = if (isWinning) winningTeamPointsTextStyle else defaultPointsTextStyle,
        )
    }
}

/**
 * Formats an innings as "wickets/runs" (wickets only when within 0..10), with a trailing "d"
 * for a declared innings, or "-" when no overs have been bowled.
 */
private fun InningModel?.toScoreUiString(): String {
    val inning: InningModel? = this
    val scoreText: String
    // Null overs count as 0, so an innings with runs but no overs recorded still shows "-".
    if (inning == null || (inning.overs ?: 0.0f) <= 0.0f) {
        scoreText = "-"
    } else {
        // Wickets outside 0..10, or null wickets, drop the prefix. For example, wickets 3 with
        // runs 120 gives "3/", while wickets 11 or null gives "".
        val wicketsString =
            inning.wickets?.takeIf { it in 0..10 }?.let { "$it/" } ?: ""
        // Null runs print as 0. For example, wickets 3, runs 120 and declared give "3/120d", and a
        // null wickets value with runs 45 gives "45".
        scoreText = wicketsString +
                "${inning.runs ?: 0}" +
                if (inning.declared) "d" else ""
    }
    return scoreText
}

/** False when either the team code or the summary is missing. */
private fun ScoreCardTeamUiModel.isSameTeam(shortScoreSummary: String?): Boolean {
    val thisTeam = this
    // A null team code leaves the whole function through the labelled return before equals runs. A
    // null summary makes the safe call yield null, which the elvis turns into false.
    return shortScoreSummary?.equals(
        thisTeam.teamCode ?: return@isSameTeam false,
        ignoreCase = true
    ) ?: false
}
