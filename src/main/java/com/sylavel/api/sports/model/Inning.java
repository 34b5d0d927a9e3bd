package com.sylavel.api.sports.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A cricket team's innings: overs bowled, runs, wickets, and whether it ended all out or declared;
 * for the scorecard also its number, whether it is current, and its extras and total.
 */
public class Inning implements Serializable {
    private float overs;
    private int runs;
    private int wickets;
    @SerializedName("is_all_out")
    private boolean allOut;
    @SerializedName("is_declared")
    private boolean declared;
    @SerializedName("is_current")
    private boolean current;
    private int number;
    private int byes;
    private int wides;
    private int extras;
    @SerializedName("leg_byes")
    private int legByes;
    @SerializedName("no_balls")
    private int noBalls;
    @SerializedName("total_runs")
    private int totalRuns;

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

    public void setOvers(float overs) {
        this.overs = overs;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }

    public void setAllOut(boolean allOut) {
        this.allOut = allOut;
    }

    public void setDeclared(boolean declared) {
        this.declared = declared;
    }

    public boolean isCurrent() {
        return current;
    }

    /** The innings' number in the match (1 based), 0 when it has not started. */
    public int getNumber() {
        return number;
    }

    public int getByes() {
        return byes;
    }

    public int getWides() {
        return wides;
    }

    public int getExtras() {
        return extras;
    }

    public int getLegByes() {
        return legByes;
    }

    public int getNoBalls() {
        return noBalls;
    }

    public int getTotalRuns() {
        return totalRuns;
    }

    public void setTotalRuns(int totalRuns) {
        this.totalRuns = totalRuns;
    }
}
