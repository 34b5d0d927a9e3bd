package com.sylavel.api.sports.model;

import java.io.Serializable;
import java.util.List;

/**
 * The batsmen at the crease in the current innings; one of them is the striker.
 */
public class CricketPlayerCurrentBatsman implements Serializable {
    private List<CricketPlayerBatsman> batsmen;

    public List<CricketPlayerBatsman> getBatsmen() {
        return batsmen;
    }
}
