package com.sylavel.api.sports.model;

import com.google.gson.annotations.SerializedName;

import com.sylavel.api.sports.v2.models.common.TeamStats;

import java.io.Serializable;
import java.util.List;

/**
 * A side in a fixture: its code and name, its score, and for cricket its innings.
 */
public class Team implements Serializable {
    private int id;
    private String name;
    private String code;
    private int score;
    @SerializedName("first_innings")
    private Inning firstInning;
    @SerializedName("second_innings")
    private Inning secondInning;
    private List<Player> players;
    private TeamStats stats;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getScore() {
        return score;
    }

    /** The team's players in a match; null in a fixture. */
    public List<Player> getPlayers() {
        return players;
    }

    /** The team's stats in a match; null in a fixture. */
    public TeamStats getStats() {
        return stats;
    }

    public Inning getFirstInning() {
        return firstInning;
    }

    public Inning getSecondInning() {
        return secondInning;
    }
}
