/*
 * Holds one team's win, loss, draw, tie and no-result counts against an opponent, with read-only
 * getters.
 */
package com.sylavel.api.sports.model;

import java.io.Serializable;

/** One team's record in the matches it played against another team. */
public class HeadToHead implements Serializable {
    private Team team;
    private int played;
    private int won;
    private int lost;
    private int drawn;
    private int tied;
    /**
     * The snake_case field name matches the JSON key directly; played is kept as sent, not summed
     * from these counts.
     */
    private int no_results;

    public Team getTeam() {
        return team;
    }

    public int getPlayed() {
        return played;
    }

    public int getWon() {
        return won;
    }

    public int getLost() {
        return lost;
    }

    public int getDrawn() {
        return drawn;
    }

    public int getTied() {
        return tied;
    }

    public int getNo_results() {
        return no_results;
    }
}
