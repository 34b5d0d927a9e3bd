package com.sylavel.api.sports.v2.models.fixturesndresults

import com.sylavel.api.sports.v2.models.common.Round
import com.sylavel.api.sports.v2.models.common.Season
import com.sylavel.api.sports.v2.models.common.Team
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is nullable and defaults to null, so a Fixture can be built with no arguments and
 * any field may be absent; callers must null-check each one. shortScoreSummary is the only var,
 * and as a data-class property it feeds equals and hashCode, so changing it alters both while the
 * instance sits in a hash set or map key. matchStartDate and matchStartDateMillis are separate
 * fields, and nothing here keeps them consistent.
 */
data class Fixture(
    @c_2("capture_type")
    val captureType: String? = null,
    
    @c_2("fixture_id")
    val fixtureId: Int? = null,
    
    @c_2("is_clock_running")
    val isClockRunning: Boolean? = null,
    
    @c_2("is_final")
    val isFinal: Boolean? = null,
    
    @c_2("is_grand_final")
    val isGrandFinal: Boolean? = null,
    
    @c_2("is_live")
    val isLive: Boolean? = null,
    
    @c_2("is_match_running")
    val isMatchRunning: Boolean? = null,
    
    @c_2("is_night_match")
    val isNightMatch: Boolean? = null,
    
    @c_2("islive_end_date")
    val isLiveEndDate: Any? = null,
    
    @c_2("match_centre_url")
    val matchCentreUrl: MatchCentreUrl? = null,
    
    @c_2("match_end_date")
    val matchEndDate: String? = null,
    
    @c_2("match_id")
    val matchId: String? = null,
    
    @c_2("match_number")
    val matchNumber: Int? = null,
    
    @c_2("match_sorting_date")
    val matchSortingDate: String? = null,
    
    @c_2("match_start_date")
    val matchStartDate: String? = null,
    
    @c_2("match_status")
    val matchStatus: String? = null,
    
    @c_2("match_status_normalised")
    val matchStatusNormalised: String? = null,

    @c_2("match_time")
    val matchTime: String? = null,
    
    @c_2("period")
    val period: Int? = null,
    
    @c_2("pool")
    val pool: String? = null,
    
    @c_2("short_score_summary")
    var shortScoreSummary: String? = null,
    
    @c_2("round")
    val round: Round? = null,
    
    @c_2("season")
    val season: Season? = null,
    
    @c_2("series")
    val series: Series? = null,
    
    @c_2("sport")
    val sport: String? = null,
    
    @c_2("team_A")
    val teamA: Team? = null,
    
    @c_2("team_B")
    val teamB: Team? = null,
    
    @c_2("venue")
    val venue: Venue? = null,

    @c_2("matchName")
    val matchName: String? = null,

    @c_2("internalMatchId")
    val internalMatchId: Int? = null,

    @c_2("fixtureType")
    val fixtureType: String? = null,

    @c_2("matchType")
    val matchType: String? = null,

    @c_2("day")
    val day: Int? = null,

    @c_2("innings")
    val innings: Int? = null,

    @c_2("session")
    val session: Int? = null,

    @c_2("discipline")
    val discipline: String? = null,

    @c_2("division")
    val division: String? = null,

    @c_2("matchStartDateMillis")
    val matchStartDateMillis: Long? = null,

    @c_2("matchTimeInt")
    val matchTimeInt: Int? = null
)
