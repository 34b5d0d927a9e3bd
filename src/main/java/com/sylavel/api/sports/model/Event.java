package com.sylavel.api.sports.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A scoring event of a match (a try or a conversion): who scored it and when, as shown ("23'").
 */
public class Event implements Serializable {
    private Player player;
    @SerializedName("display_time")
    private String displayTime;

    public Player getPlayer() {
        return player;
    }

    public String getDisplayTime() {
        return displayTime;
    }
}
