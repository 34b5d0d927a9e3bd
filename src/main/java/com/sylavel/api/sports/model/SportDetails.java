package com.sylavel.api.sports.model;

import java.io.Serializable;

/**
 * A match's officials and conditions, shown under the final teams of the match summary.
 */
public class SportDetails implements Serializable {
    private String referees;
    private String weather;
    private String surface;
    private String crowd;

    public String getReferees() {
        return referees;
    }

    public String getWeather() {
        return weather;
    }

    public String getSurface() {
        return surface;
    }

    public String getCrowd() {
        return crowd;
    }
}
