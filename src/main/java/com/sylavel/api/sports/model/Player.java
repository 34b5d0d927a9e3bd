/*
 * Holds one player's entry in a match as Gson reads it from JSON, with @SerializedName mapping the
 * API's snake_case keys onto the fields. The identity, name, number and team fields have setters,
 * while the interchange flag, the in/out marker and the stats only have getters.
 */
package com.sylavel.api.sports.model;

import com.google.gson.annotations.SerializedName;
import com.sylavel.api.sports.v2.models.common.Stats;

import java.io.Serializable;

/**
 * A player of a match's team, with the player's match stats.
 */
public class Player implements Serializable {
    /**
     * With no annotation, Gson reads this from the JSON key "id".
     */
    private int id;
    @SerializedName("short_name")
    private String shortName;
    @SerializedName("jumper_number")
    private int jumperNumber;
    @SerializedName("team_code")
    private String teamCode;
    @SerializedName("team_id")
    private int teamId;
    /**
     * Gson fills this field from "is_interchange", and isInterchange() returns it; it stays false
     * when the key is absent.
     */
    @SerializedName("is_interchange")
    private boolean isInterchange;
    /** Whether the player came on or went off ("in" or "out"), for the match's substitutions. */
    @SerializedName("in_or_out")
    private String inOrOut;
    /**
     * Has no setter, so only Gson's reading of the JSON fills it; null when there is no "stats"
     * key.
     */
    private Stats stats;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setJumperNumber(int jumperNumber) {
        this.jumperNumber = jumperNumber;
    }

    public String getShortName() {
        return shortName;
    }

    public int getJumperNumber() {
        return jumperNumber;
    }

    public void setTeamCode(String teamCode) {
        this.teamCode = teamCode;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamCode() {
        return teamCode;
    }

    public int getTeamId() {
        return teamId;
    }

    public boolean isInterchange() {
        return isInterchange;
    }

    public String getInOrOut() {
        return inOrOut;
    }

    public Stats getStats() {
        return stats;
    }
}
