package com.sylavel.api.sports.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The season a series is playing: its id, the round in progress and the season's rounds.
 */
public class Season implements Serializable {
    private int id;
    private int year;
    private String name;
    @SerializedName("current_round")
    private Round currentRound;
    private List<Round> rounds;

    public int getId() {
        return id;
    }

    /** The number of the round in progress (rounds count from 1). */
    public int getYear() {
        return year;
    }

    public int getCurrentRoundNumber() {
        return currentRound.getNumber();
    }

    public List<Round> getRounds() {
        return rounds;
    }
}
