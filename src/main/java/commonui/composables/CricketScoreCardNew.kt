/*
 * Draws a cricket score card as one 80dp row split into three equal-weight columns: team A, match
 * status, team B. CricketScoreCardNew picks each team's second value and passes it, with the
 * first-innings score, through TeamASection and TeamBSection into TeamCardA and TeamCardB. For
 * test matches that second value is the second-innings score; for other matches it is the
 * first-innings over count. The two team cards mirror each other in a ConstraintLayout split into
 * quadrants at 50% width and height, with the flag and name on the outer half and the numbers on
 * the inner half. The centre column passes its labels, live flag and sponsor logo through
 * TimeInfoSection to MatchStatusInfo.
 */
package commonui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.sylavel.commonui.R
import app.sports.model.CricketScoreCardUiModel
import app.sports.model.CricketTeamDetailsModel
import java.util.Locale

/**
 * Entry point of the card; the style and colour defaults are read from the current composition, so
 * callers only override what differs.
 */
@Composable
fun CricketScoreCardNew(uiModel: CricketScoreCardUiModel,
              teamNameStyle: TextStyle = LocalTextStyle.current,
              overStyle: TextStyle = LocalTextStyle.current,
              scoreStyle: TextStyle = LocalTextStyle.current.copy(fontSize = 24.sp),
              timeStyle: TextStyle = LocalTextStyle.current,
              backgroundColor: Color = MaterialTheme.colorScheme.surface)
{
    // In test matches the lower slot shows the second-innings score; otherwise it shows overs to
    // one decimal, e.g. 19.3 gives "19.3" and 20 gives "20.0". The decimal separator follows the
    // default locale, so some locales show "19,3". A missing innings yields null, which becomes an
    // empty string below.
    val teamAScore = if (uiModel.isTestMatch) {
        uiModel.secondInnings?.teamAScore
    } else {
        uiModel.firstInnings?.overA?.let { "%.1f".format(Locale.getDefault(), it) }

    }
    val teamBScore = if (uiModel.isTestMatch) {
        uiModel.secondInnings?.teamBScore
    } else {
        uiModel.firstInnings?.overB?.let { "%.1f".format(Locale.getDefault(), it) }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp),
        horizontalArrangement = Arrangement.SpaceEvenly // Adjust sections' spacing
    ) {
        // The upper slot always gets the first-innings score, and weight(1f) on each of the three
        // children gives every column a third of the width.
        TeamASection(uiModel, uiModel.firstInnings?.teamAScore.orEmpty(), teamAScore.orEmpty(),
            teamNameStyle, scoreStyle, overStyle, uiModel.isTestMatch, Modifier.weight(1f))
        TimeInfoSection(
            Modifier.weight(1f), uiModel.gameStatusLabel1.orEmpty(), uiModel.gameStatusLabel2.orEmpty(),
            uiModel.isLive, uiModel.sponsorLogo.orEmpty(), timeStyle, backgroundColor
        )
        TeamBSection(uiModel, uiModel.firstInnings?.teamBScore.orEmpty(), teamBScore.orEmpty(),
            teamNameStyle, scoreStyle, overStyle, uiModel.isTestMatch, Modifier.weight(1f)
        )
    }
}

/**
 * Chooses a flag source in order: bundled drawable, then remote URL, then a plain filled circle.
 */
@Composable
fun CricketTeamFlag(teamModel: CricketTeamDetailsModel, modifier: Modifier = Modifier) {

    // A local resource id wins even when a URL is also set; the URL is only fetched when no id is
    // present.
    if (teamModel.teamLogo != null) {
        Image(
            painter = painterResource(teamModel.teamLogo!!),
            contentDescription = "${teamModel.teamCode} team logo",
            modifier = modifier
        )
    } else if (teamModel.altTeamLogoUrl != null) {
        // The circle drawable stands in while loading and on failure, so the slot never renders
        // empty.
        AsyncImage(
            model = teamModel.altTeamLogoUrl,
            contentDescription = "${teamModel.teamCode} team logo",
            modifier = modifier,
            placeholder = painterResource(R.drawable.ic_filled_circle),
            error = painterResource(R.drawable.ic_filled_circle)
        )
    } else {
        // Neither source is set, so the circle is shown directly.
        Image(
            painter = painterResource(R.drawable.ic_filled_circle),
            contentDescription = "${teamModel.teamCode} team logo",
            modifier = modifier
        )
    }

}

/**
 * Centre-column content: a row with an optional live dot and the first label, and below it either
 * the sponsor logo or the second label.
 */
@Composable
fun MatchStatusInfo(
    matchStatusLabel1: String,
    matchStatusLabel2: String,
    isLive: Boolean,
    labelStyle: TextStyle = LocalTextStyle.current,
    sponsorLogo: String? = null,
    modifier: Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.surface) {
    Box(modifier = modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The dot is shown only for live matches and is filled with backgroundColor.
                if (isLive) {
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .background(backgroundColor, shape = CircleShape)
                            .padding(end = 4.dp)
                    )
                }

                Text(
                    text = matchStatusLabel1,
                    style = labelStyle,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(start = 4.dp)
                )
            }

            // A non-empty sponsor URL takes priority, so when a logo is shown the second label is
            // never displayed.
            if (sponsorLogo.isNullOrEmpty().not()) {
                AsyncImage(
                    model = sponsorLogo,
                    contentDescription = "sponsor logo",
                    modifier = Modifier.size(42.dp),
                    placeholder = painterResource(id = R.drawable.ic_filled_circle),
                    error = painterResource(id = R.drawable.ic_filled_circle)
                )
            } else if (matchStatusLabel2.isNotBlank()) {
                Text(
                    text = matchStatusLabel2, color = Color.Gray,
                    modifier = Modifier.padding(top = 4.dp),
                    textAlign = TextAlign.Center,
                    style = labelStyle
                )
            }
        }
    }
}

@Composable
private fun TeamASection(
    uiModel: CricketScoreCardUiModel,
    teamAScore: String,
    teamAOver: String,
    teamNameStyle: TextStyle,
    scoreStyle: TextStyle,
    overStyle: TextStyle = LocalTextStyle.current,
    isTestMatch: Boolean,
    modifier: Modifier
) {
    Box(
        modifier = modifier
    ) {
        // TeamCardA takes scoreStyle before nameStyle and isTestMatch before the styles, unlike
        // TeamCardB, so these positional arguments differ in order from TeamBSection's.
        TeamCardA(
            uiModel.teamADetails.teamCode.orEmpty(),
            teamAScore, teamAOver, isTestMatch, scoreStyle, teamNameStyle, overStyle, uiModel.teamADetails)
    }
}

@Composable
private fun TeamBSection(
    uiModel: CricketScoreCardUiModel,
    teamBScore: String,
    teamBOver: String,
    teamNameStyle: TextStyle,
    scoreStyle: TextStyle,
    overStyle: TextStyle = LocalTextStyle.current,
    isTestMatch: Boolean,
    modifier: Modifier
) {
    Box(
        modifier = modifier
    ) {
        // Arguments follow TeamCardB's order: name, score, second value, model, then nameStyle,
        // scoreStyle, overStyle and isTestMatch.
        TeamCardB(
            uiModel.teamBDetails.teamCode.orEmpty(),
            teamBScore, teamBOver, uiModel.teamBDetails, teamNameStyle, scoreStyle, overStyle, isTestMatch)
    }
}

@Composable
private fun TimeInfoSection(
    modifier: Modifier, label1: String, label2: String, isLive: Boolean = false,
    sponsorLogo: String? = null,
    style: TextStyle = LocalTextStyle.current,
    backgroundColor: Color = MaterialTheme.colorScheme.surface
) {
    Box(
        modifier = modifier
    ) {
        // Arguments are positional in MatchStatusInfo's order; the sponsor logo stays nullable
        // there and is checked again for emptiness.
        MatchStatusInfo( label1,  label2,  isLive,
            style, sponsorLogo, modifier, backgroundColor)
    }
}

@Composable
fun TeamCardA(
    teamName: String?,
    score: String?,
    over: String?,
    isTestMatch: Boolean,
    scoreStyle: TextStyle = LocalTextStyle.current,
    nameStyle: TextStyle = LocalTextStyle.current,
    overStyle: TextStyle = LocalTextStyle.current,
    teamModel: CricketTeamDetailsModel
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize().height(80.dp).padding(horizontal = 8.dp)
    ) {
        // The two guidelines at 0.5 split the card into quadrants that all four children are
        // placed against.
        val verticalGuideline = createGuidelineFromStart(0.5f)
        val horizontalGuideline = createGuidelineFromTop(0.5f)
        val (flagRef, nameRef, scoreRef, overRef) = createRefs()

        // The flag is held between the parent start and the vertical guideline, which centres it
        // in the left half at the top.
        CricketTeamFlag(
            teamModel,
            Modifier
                .size(32.dp)
                .constrainAs(flagRef) {
                    end.linkTo(verticalGuideline)
                    top.linkTo(parent.top)
                }
                .size(32.dp)
                .constrainAs(flagRef) {
                    start.linkTo(parent.start)
                    end.linkTo(verticalGuideline)
                }
        )
        // The name hangs 8dp below the flag and is centred in the same left half, so flag and name
        // form one column.
        Text(
            text = teamName.toString(),
            modifier = Modifier
                .padding(top = 8.dp)
                .constrainAs(nameRef) {
                    top.linkTo(flagRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(verticalGuideline)
                },
            style = nameStyle
        )
        // The score's bottom sits on the horizontal midline and the second value's top sits on it,
        // so the two stack around the vertical centre in the right half.
        Text(
            text = score.orEmpty(),
            modifier = Modifier.constrainAs(scoreRef) {
                start.linkTo(verticalGuideline)
                bottom.linkTo(horizontalGuideline)
            },
            style = scoreStyle)
        // In test matches this line holds a score rather than overs, so it takes scoreStyle to
        // match the line above.
        Text(
            text = over.orEmpty(),
            modifier = Modifier.constrainAs(overRef) {
                start.linkTo(verticalGuideline)
                top.linkTo(horizontalGuideline)
            },
            style = if (isTestMatch) scoreStyle else overStyle
        )
    }
}

/**
 * Mirror of TeamCardA: the flag and name go in the right half and the numbers in the left half,
 * next to the centre column.
 */
@Composable
fun TeamCardB(
    teamName: String?,
    score: String?,
    over: String?,
    teamModel: CricketTeamDetailsModel,
    nameStyle: TextStyle = LocalTextStyle.current,
    scoreStyle: TextStyle = LocalTextStyle.current,
    overStyle: TextStyle = LocalTextStyle.current,
    isTestMatch: Boolean
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize().height(80.dp).padding(horizontal = 8.dp)
    ) {
        val verticalGuideline = createGuidelineFromStart(0.5f)
        val horizontalGuideline = createGuidelineFromTop(0.5f)
        val (flagRef, nameRef, scoreRef, overRef) = createRefs()

        // The flag spans from the vertical guideline to the parent end, which centres it
        // horizontally in the right half.
        CricketTeamFlag(
            teamModel,
            Modifier
                .size(32.dp)
                .constrainAs(flagRef) {
                    start.linkTo(verticalGuideline)
                    end.linkTo(parent.end)
                }
        )
        // The name is centred in the right half, 8dp below the flag.
        Text(
            text = teamName.orEmpty(),
            modifier = Modifier
                .padding(top = 8.dp)
                .constrainAs(nameRef) {
                    top.linkTo(flagRef.bottom)
                    start.linkTo(verticalGuideline)
                    end.linkTo(parent.end)
                },
            style = nameStyle
        )
        // Here the numbers end at the vertical guideline, so they are right-aligned toward the
        // centre column.
        Text(
            text = score.orEmpty(),
            modifier = Modifier.constrainAs(scoreRef) {
                end.linkTo(verticalGuideline)
                bottom.linkTo(horizontalGuideline)
            },
            style = scoreStyle
        )
        // As in TeamCardA, the second value goes just below the midline and switches to scoreStyle
        // for test matches.
        Text(
            text = over.orEmpty(),
            modifier = Modifier.constrainAs(overRef) {
                end.linkTo(verticalGuideline)
                top.linkTo(horizontalGuideline)
            },
            style = if (isTestMatch) scoreStyle else overStyle
        )
    }
}
