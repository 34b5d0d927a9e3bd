package com.sylavel.api.sports.model;

import java.io.Serializable;

/**
 * Where a fixture is played.
 */
public class Venue implements Serializable {
    private int id;
    private String name;
    private String city;

    public String getName() {
        return name;
    }
}
