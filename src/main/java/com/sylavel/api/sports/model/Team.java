package com.sylavel.api.sports.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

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

    public Inning getFirstInning() {
        return firstInning;
    }

    public Inning getSecondInning() {
        return secondInning;
    }
}
