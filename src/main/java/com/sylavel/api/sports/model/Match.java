package com.sylavel.api.sports.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A match as the sports service's match endpoint sends it: the two teams with their players and
 * team stats.
 */
public class Match implements Serializable {
    @SerializedName("match_id")
    private String matchId;
    @SerializedName("team_A")
    private Team teamA;
    @SerializedName("team_B")
    private Team teamB;

    public String getMatchId() {
        return matchId;
    }

    public Team getTeamA() {
        return teamA;
    }

    public Team getTeamB() {
        return teamB;
    }
}
