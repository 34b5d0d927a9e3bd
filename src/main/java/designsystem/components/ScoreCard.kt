/*
 * Renders a match score row with Jetpack Compose. ScoreCard places team A's flag and code, team
 * A's points, a centred status text with an optional extra slot, then team B's points, flag and
 * code. It compares the two points strings as integers to decide which PointsBlock gets the
 * highlight style. TeamNameFlagColumn stacks a TeamFlag above the team code, and TeamFlag tries a
 * bundled drawable first, then a remote image loaded by Coil, then a filled-circle fallback.
 * ScoreCardKicker is a standalone bordered label that ScoreCard does not call.
 */
package designsystem.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import app.model.ScoreCardTeamUiModel
import app.model.ScoreCardUiModel

import coil.compose.AsyncImage

import com.sylavel.prirovan.R

/**
 * The highlight flag and both styles matter only when points is non-null; the placeholder bar
 * looks the same whether or not its side is leading.
 */
@Composable
fun PointsBlock(
    points: String?,
    highlight: Boolean,
    regularStyle: TextStyle = LocalTextStyle.current,
    highlightStyle: TextStyle = LocalTextStyle.current.copy(fontWeight = FontWeight.Bold),

    ) {
    if (points != null) {
        Text(
            points,
            style = (if (highlight) highlightStyle else regularStyle)
        )
    } else {
        // Placeholder bar shown while no points are available
        Box(
            modifier = Modifier
                .height(3.dp)
                .width(20.dp)
                .background(MaterialTheme.colorScheme.onSurface)
        )
    }

}

/**
 * The modifier is applied only to the outer Column; the inner Row always fills the width that
 * Column is given, whatever the caller passes.
 */
@Composable
fun ScoreCard(
    modifier: Modifier = Modifier,
    uiModel: ScoreCardUiModel,
    kickerStyle: TextStyle = LocalTextStyle.current,
    teamStyle: TextStyle = LocalTextStyle.current,
    pointsStyle: TextStyle = LocalTextStyle.current,
    pointsHighlightStyle: TextStyle = LocalTextStyle.current.copy(
        fontWeight = FontWeight.Bold
    ),
    content: (@Composable () -> Unit)? = null
) {
    val teamAPoints = uiModel.teamAModel.points
    val teamBPoints = uiModel.teamBModel.points
    // The team with the strictly higher score is highlighted
    val highlightTeamA = (teamAPoints?.toIntOrNull() ?: 0) > (teamBPoints?.toIntOrNull() ?: 0)
    // Null or non-numeric points count as 0. For example, "3" against null highlights A, "abc"
    // against "1" highlights B, and "2" against "2" highlights neither, so a tie never bolds
    // either side.
    val highlightTeamB = (teamBPoints?.toIntOrNull() ?: 0) > (teamAPoints?.toIntOrNull() ?: 0)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween spreads the five children across the full width, so team B's side mirrors
        // team A's with points next to the centre column.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TeamNameFlagColumn(uiModel.teamAModel, teamStyle)
            PointsBlock(teamAPoints, highlightTeamA, pointsStyle, pointsHighlightStyle)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    uiModel.matchStatus,
                    style = kickerStyle,
                    textAlign = TextAlign.Center,
                )
                // Extra content is drawn under the status text inside the centre column; with null
                // nothing is added and the column holds only the status.
                content?.invoke()
            }
            PointsBlock(teamBPoints, highlightTeamB, pointsStyle, pointsHighlightStyle)
            TeamNameFlagColumn(uiModel.teamBModel, teamStyle)
        }
    }
}

/**
 * The border colour comes from color while the text colour comes from style, so changing one
 * default does not change the other.
 */
@Composable
fun ScoreCardKicker(
    modifier: Modifier = Modifier,
    text: String = "Live Stats",
    style: TextStyle = LocalTextStyle.current.copy(
        color = Color.Red
    ),
    color: Color = Color.Red,
    borderWidth: Dp = 1.dp
) {
    Box(
        modifier = modifier.border(
            width = borderWidth,
            color = color,
            shape = RoundedCornerShape(4.dp),
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // The padding sits inside the bordered Box, keeping the text clear of the rounded outline.
        Text(
            text, modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 2.dp),
            style = style
        )
    }

}

@Composable
fun TeamFlag(teamModel: ScoreCardTeamUiModel) {
    when {
        // Branch order sets priority: a bundled logo wins even when a URL is also present, and the
        // URL is used only without one.
        teamModel.teamLogo != null -> {
            Image(
                painter = painterResource(teamModel.teamLogo),
                contentDescription = "${teamModel.teamCode} team logo",
            )
        }

        teamModel.altTeamLogoUrl != null -> {
            // The filled circle serves as both loading placeholder and error image, so a failed
            // download looks the same as a team with no logo at all.
            AsyncImage(
                model = teamModel.altTeamLogoUrl,
                contentDescription = "${teamModel.teamCode} team logo",
                placeholder = painterResource(R.drawable.ic_filled_circle),
                error = painterResource(R.drawable.ic_filled_circle)
            )
        }

        else -> {
            Image(
                painter = painterResource(R.drawable.ic_filled_circle),
                contentDescription = "${teamModel.teamCode} team logo",
            )
        }
    }

}

@Composable
fun TeamNameFlagColumn(teamModel: ScoreCardTeamUiModel, style: TextStyle = LocalTextStyle.current) {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        TeamFlag(teamModel)
        // The spacer and code text are added together only when teamCode is non-null, so a team
        // without a code shows just the flag with no gap below.
        teamModel.teamCode?.let {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                it,  style = style
            )
        }
    }
}
