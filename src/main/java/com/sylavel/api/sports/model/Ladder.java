package com.sylavel.api.sports.model;

import java.io.Serializable;
import java.util.List;

/** A season's ladder: its teams, each with its position and season stats. */
public class Ladder implements Serializable {
    private List<Team> teams;

    public List<Team> getTeams() {
        return teams;
    }
}
