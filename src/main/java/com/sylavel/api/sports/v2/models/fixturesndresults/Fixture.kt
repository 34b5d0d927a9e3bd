/*
 * Describes one sports fixture as a Gson-mapped data model, holding match status flags, timing,
 * score summary, period or innings progress, and nested round, season, series, venue and two
 * teams. Each @SerializedName fixes the JSON key, so a Kotlin property can be renamed without
 * changing the wire format. Keys mix snake_case and camelCase, and each must match the payload
 * exactly or that property stays null.
 */
package com.sylavel.api.sports.v2.models.fixturesndresults

import com.sylavel.api.sports.v2.models.common.Round
import com.sylavel.api.sports.v2.models.common.Season
import com.sylavel.api.sports.v2.models.common.Team
import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable with a null default, so Kotlin also generates a no-argument
 * constructor; Gson can use it, and any key absent from the JSON leaves its property null. Callers
 * must null-check every field. shortScoreSummary is the only var, so it can be reassigned after
 * parsing, while all other fields are fixed once built. isLiveEndDate is typed Any?, so Gson fills
 * it with whatever the JSON holds: a String, a Double, a Boolean, a List or a LinkedTreeMap. Code
 * that reads it must check the runtime type first.
 */
data class Fixture(
    @SerializedName("capture_type")
    val captureType: String? = null,
    
    @SerializedName("fixture_id")
    val fixtureId: Int? = null,
    
    @SerializedName("is_clock_running")
    val isClockRunning: Boolean? = null,
    
    @SerializedName("is_final")
    val isFinal: Boolean? = null,
    
    @SerializedName("is_grand_final")
    val isGrandFinal: Boolean? = null,
    
    @SerializedName("is_live")
    val isLive: Boolean? = null,
    
    @SerializedName("is_match_running")
    val isMatchRunning: Boolean? = null,
    
    @SerializedName("is_night_match")
    val isNightMatch: Boolean? = null,
    
    @SerializedName("islive_end_date")
    val isLiveEndDate: Any? = null,
    
    @SerializedName("match_centre_url")
    val matchCentreUrl: MatchCentreUrl? = null,
    
    @SerializedName("match_end_date")
    val matchEndDate: String? = null,
    
    @SerializedName("match_id")
    val matchId: String? = null,
    
    @SerializedName("match_number")
    val matchNumber: Int? = null,
    
    @SerializedName("match_sorting_date")
    val matchSortingDate: String? = null,
    
    @SerializedName("match_start_date")
    val matchStartDate: String? = null,
    
    @SerializedName("match_status")
    val matchStatus: String? = null,
    
    @SerializedName("match_status_normalised")
    val matchStatusNormalised: String? = null,

    @SerializedName("match_time")
    val matchTime: String? = null,
    
    @SerializedName("period")
    val period: Int? = null,
    
    @SerializedName("pool")
    val pool: String? = null,
    
    @SerializedName("short_score_summary")
    var shortScoreSummary: String? = null,
    
    @SerializedName("round")
    val round: Round? = null,
    
    @SerializedName("season")
    val season: Season? = null,
    
    @SerializedName("series")
    val series: Series? = null,
    
    @SerializedName("sport")
    val sport: String? = null,
    
    @SerializedName("team_A")
    val teamA: Team? = null,
    
    @SerializedName("team_B")
    val teamB: Team? = null,
    
    @SerializedName("venue")
    val venue: Venue? = null,

    @SerializedName("matchName")
    val matchName: String? = null,

    @SerializedName("internalMatchId")
    val internalMatchId: Int? = null,

    @SerializedName("fixtureType")
    val fixtureType: String? = null,

    @SerializedName("matchType")
    val matchType: String? = null,

    @SerializedName("day")
    val day: Int? = null,

    @SerializedName("innings")
    val innings: Int? = null,

    @SerializedName("session")
    val session: Int? = null,

    @SerializedName("discipline")
    val discipline: String? = null,

    @SerializedName("division")
    val division: String? = null,

    @SerializedName("matchStartDateMillis")
    val matchStartDateMillis: Long? = null,

    @SerializedName("matchTimeInt")
    val matchTimeInt: Int? = null
)
