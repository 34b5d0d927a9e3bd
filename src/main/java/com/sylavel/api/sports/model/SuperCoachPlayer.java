package com.sylavel.api.sports.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A SuperCoach (fantasy) player: name, team, and the points scored per round, latest round first.
 */
public class SuperCoachPlayer implements Serializable {
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    private Team team;
    @SerializedName("player_stats")
    private List<PlayerStats> playerStats;

    /** The points of one round. */
    public static class PlayerStats implements Serializable {
        public int round;
        public int points;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Team getTeam() {
        return team;
    }

    public List<PlayerStats> getPlayerStats() {
        return playerStats;
    }

    /** Points of the first (latest) stats entry; 0 for a player without stats. */
    public int getPoints() {
        return playerStats == null || playerStats.isEmpty() ? 0 : playerStats.get(0).points;
    }

    /** Whether the player has stats for the given round. */
    public boolean hasMatchStatsForFixture(int round) {
        if (playerStats != null) {
            for (PlayerStats stats : playerStats) {
                if (stats.round == round) {
                    return true;
                }
            }
        }
        return false;
    }
}
