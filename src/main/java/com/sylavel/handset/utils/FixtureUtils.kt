/*
 * Maps fixtures to score-card UI models. Team A and team B are built the same way, each from its
 * code, its score text, a bundled flag resource and a remote flag URL. getStatsLabel supplies the
 * label chosen from the live or finished state.
 */
package com.sylavel.handset.utils

import android.content.Context
import app.model.ScoreCardTeamUiModel
import app.model.ScoreCardUiModel
import com.sylavel.api.sports.v2.models.fixturesndresults.Fixture
import com.sylavel.heraldsun.R
import fixtures.FixtureStatus
import flags.FlagResolver

fun List<Fixture>.toFixtureItems(context: Context): List<ScoreCardUiModel> {
    return this.map { fixture ->
        val title = FixtureStatus.getMatchStatus(fixture)
        val teamATxt = fixture.teamA?.code
        val teamAScore = if (FixtureStatus.isUpcoming(fixture).not()) fixture.teamA?.score.toString() else null // Show no score if match is upcoming
        val teamASport = fixture.sport
        val teamAFlagResId = FlagResolver.getFlagDrawable(
            teamASport,
            fixture.teamA?.code,
        )

        // The remote flag URL is formatted from the endpoint string with sport and team id. It is
        // null when the team or its id is missing, leaving only the bundled drawable.
        val teamAFlagUrl = fixture.teamA?.id?.let {
            context.getString(R.string.flag_foxsports_endpoint, fixture.sport, it)
        }

        val teamATmp = ScoreCardTeamUiModel(
            teamCode = teamATxt,
            points = teamAScore,
            teamLogo = teamAFlagResId,
            altTeamLogoUrl = teamAFlagUrl
        )

        val teamBTxt = fixture.teamB?.code
        val teamBScore = if (FixtureStatus.isUpcoming(fixture).not()) fixture.teamB?.score.toString() else null // Show no score if match is upcoming
        val teamBSport = fixture.sport

        val teamBFlagResId = FlagResolver.getFlagDrawable(
            teamBSport,
            fixture.teamB?.code,
        )

        val teamBFlagUrl = fixture.teamB?.id?.let {
            context.getString(R.string.flag_foxsports_endpoint, fixture.sport, it)
        }

        val teamBTmp = ScoreCardTeamUiModel(
            teamCode = teamBTxt,
            points = teamBScore,
            teamLogo = teamBFlagResId,
            altTeamLogoUrl = teamBFlagUrl
        )

        val isLive = fixture.isLive == true
        // The venue field is filled with the fixture's id.
        val venue = fixture.fixtureId
        val statusText = fixture.getStatsLabel(context)

        // Arguments are positional: title, status label, team A, team B, live flag, then venue.
        ScoreCardUiModel(
            title,
            statusText,
            teamATmp,
            teamBTmp,
            isLive,
            venue
        )
    }
}

fun Fixture.getStatsLabel(context: Context): String =
    when {
        // Live is checked first, so a fixture flagged live gets the live label even if
        // FixtureStatus reports it finished. A null isLive counts as not live.
        isLive == true -> context.getString(R.string.live_stats)
        FixtureStatus.isFinished(this) -> context.getString(R.string.final_stats)
        else -> context.getString(R.string.match_centre)
    }
