package com.sylavel.api.sports.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One match of a round: the two teams, the venue, its start date and status as the sports service
 * sends them.
 */
public class Fixture implements Serializable {
    @SerializedName("fixture_id")
    private int id;
    @SerializedName("match_id")
    private String matchId;
    private String sport;
    @SerializedName("match_start_date")
    private String matchStartDate;
    @SerializedName("original_match_start_date")
    private String originalMatchStartDate;
    @SerializedName("match_status")
    private String matchStatus;
    @SerializedName("short_score_summary")
    public String shortScoreSummary;
    @SerializedName("team_A")
    private Team teamA;
    @SerializedName("team_B")
    private Team teamB;
    private Venue venue;

    public int getId() {
        return id;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getSport() {
        return sport;
    }

    public String getMatchStartDate() {
        return matchStartDate;
    }

    /** The first scheduled start (the start date when the service sends none); null if it does not parse. */
    public Date getOriginalMatchStartDate() {
        String date = originalMatchStartDate != null ? originalMatchStartDate : matchStartDate;
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    /** A fixture that has not started: its status is an upcoming MatchStatus. */
    public boolean isFutureGame() {
        for (MatchStatus status : MatchStatus.values()) {
            if (status.name().equals(matchStatus)) {
                return status.isUpcoming();
            }
        }
        return false;
    }

    public Team getTeamA() {
        return teamA;
    }

    public Team getTeamB() {
        return teamB;
    }

    public Venue getVenue() {
        return venue;
    }
}
