package com.sylavel.api.sports.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A cricket team's innings: overs bowled, runs, wickets, and whether it ended all out or declared.
 */
public class Inning implements Serializable {
    private float overs;
    private int runs;
    private int wickets;
    @SerializedName("is_all_out")
    private boolean allOut;
    @SerializedName("is_declared")
    private boolean declared;

    public float getOvers() {
        return overs;
    }

    public int getRuns() {
        return runs;
    }

    public int getWickets() {
        return wickets;
    }

    public boolean isAllOut() {
        return allOut;
    }

    public boolean isDeclared() {
        return declared;
    }
}
