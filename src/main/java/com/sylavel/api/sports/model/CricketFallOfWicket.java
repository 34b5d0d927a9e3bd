package com.sylavel.api.sports.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One fall of wicket in an innings: the wicket number, the team score then, the batsman out and
 * the over and ball it fell in (such as "2.2").
 */
public class CricketFallOfWicket implements Serializable {
    private int wicket;
    private int score;
    private CricketPlayer batsman;
    @SerializedName("over_and_ball")
    private String overAndBall;

    public int getWicket() {
        return wicket;
    }

    public int getScore() {
        return score;
    }

    public CricketPlayer getBatsman() {
        return batsman;
    }

    public String getOverAndBall() {
        return overAndBall;
    }
}
