package com.sylavel.api.sports.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A cricketer as a scorecard lists them: id and short name.
 */
public class CricketPlayer implements Serializable {
    private int id;
    @SerializedName("short_name")
    private String shortName;

    public int getId() {
        return id;
    }

    public String getShortName() {
        return shortName;
    }
}
