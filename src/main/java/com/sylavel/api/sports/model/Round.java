package com.sylavel.api.sports.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One round of a season, such as "Round 5". Pages of the sports statistics pager are rounds.
 */
public class Round implements Serializable {
    private String name;
    private int number;
    @SerializedName("short_name")
    private String shortName;

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }
}
