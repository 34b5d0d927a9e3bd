/*
 * Extends the scorecard player with batting order, dismissal text, a striker flag and a nested
 * stats block, mostly read from snake_case JSON names.
 */
package com.sylavel.api.sports.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A batsman of one innings: batting order, how they got out, and their batting stats. isNotOut is
 * null for a batsman who has not batted yet.
 */
public class CricketPlayerBatsman extends CricketPlayer {
    @SerializedName("batting_order")
    private int battingOrder;
    /**
     * Boxed so null stays distinct from false; isNotOut returns the wrapper, and using it directly
     * as a condition throws NullPointerException when it is null.
     */
    @SerializedName("is_not_out")
    private Boolean notOut;
    @SerializedName("is_striker")
    private Boolean striker;
    @SerializedName("how_out_description")
    private String howOutDescription;
    private Stats stats;

    public int getBattingOrder() {
        return battingOrder;
    }

    public Boolean isNotOut() {
        return notOut;
    }

    public Boolean isStriker() {
        return striker;
    }

    /**
     * Lets code change the striker flag after reading; null is accepted.
     */
    public void setStriker(Boolean striker) {
        this.striker = striker;
    }

    public String getHowOutDescription() {
        return howOutDescription;
    }

    public Stats getStats() {
        return stats;
    }

    /**
     * Serializable because the outer player is; a stats object that could not be serialized would
     * make Java serialization of a batsman fail.
     */
    public static class Stats implements Serializable {
        @SerializedName("runs_scored")
        private int runsScored;
        @SerializedName("balls_faced")
        private int ballsFaced;
        private int fours;
        private int sixes;
        /**
         * Taken as the service sends it; nothing here recomputes it from runsScored and
         * ballsFaced.
         */
        @SerializedName("strike_rate")
        private double strikeRate;

        public int getRunsScored() {
            return runsScored;
        }

        public int getBallsFaced() {
            return ballsFaced;
        }

        public int getFours() {
            return fours;
        }

        public int getSixes() {
            return sixes;
        }

        public double getStrikeRate() {
            return strikeRate;
        }
    }
}
