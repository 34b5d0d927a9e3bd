/*
 * Adds to the scorecard player a bowling flag and a nested stats block, each read from snake_case
 * JSON names.
 */
package com.sylavel.api.sports.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A bowler of one innings with their bowling stats; isBowling marks the one bowling now.
 */
public class CricketPlayerBowler extends CricketPlayer {
    /**
     * Boxed, so it is null when the JSON leaves it out; unboxing the result of isBowling then
     * throws NullPointerException.
     */
    @SerializedName("is_bowling")
    private Boolean bowling;
    private Stats stats;

    public Boolean isBowling() {
        return bowling;
    }

    /**
     * Named setIsBowling rather than setBowling; it lets code mark or clear the current bowler
     * after reading.
     */
    public void setIsBowling(Boolean bowling) {
        this.bowling = bowling;
    }

    public Stats getStats() {
        return stats;
    }

    public static class Stats implements Serializable {
        /**
         * A double read as sent; the class converts nothing to balls or overs.
         */
        @SerializedName("overs_and_balls")
        private double oversAndBalls;
        private int maidens;
        @SerializedName("runs_conceded")
        private int runsConceded;
        private int wickets;
        @SerializedName("economy_rate")
        private double economyRate;

        public double getOversAndBalls() {
            return oversAndBalls;
        }

        public int getMaidens() {
            return maidens;
        }

        public int getRunsConceded() {
            return runsConceded;
        }

        public int getWickets() {
            return wickets;
        }

        public double getEconomyRate() {
            return economyRate;
        }
    }
}
