package com.sylavel.handset.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Where a team's carousel goes: the team's route, the routes it also shows on, and its position.
 */
public class TeamsCarousalConfig {

    @SerializedName("team_route")
    private String teamRoute;

    @SerializedName("linked_routes")
    private List<String> linkedRoutes;

    @SerializedName("position")
    private int position;

    public String getTeamRoute() {
        return teamRoute;
    }

    public List<String> getLinkedRoutes() {
        return linkedRoutes;
    }

    public int getPosition() {
        return position;
    }
}
