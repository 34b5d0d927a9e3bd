package com.sylavel.api.sports.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A competition (series), such as a football league, with the season it is playing.
 */
public class Series implements Serializable {
    private int id;
    private String name;
    private String code;
    @SerializedName("current_season")
    private Season currentSeason;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public Season getCurrentSeason() {
        return currentSeason;
    }
}
