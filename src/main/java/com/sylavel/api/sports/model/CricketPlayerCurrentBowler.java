package com.sylavel.api.sports.model;

import java.io.Serializable;
import java.util.List;

/**
 * The bowlers of the current innings with the one bowling now marked.
 */
public class CricketPlayerCurrentBowler implements Serializable {
    private List<CricketPlayerBowler> bowlers;

    public List<CricketPlayerBowler> getBowlers() {
        return bowlers;
    }
}
