package com.sylavel.api.sports.model;

import java.io.Serializable;

/**
 * Where a fixture is played.
 */
public class Venue implements Serializable {
    private int id;
    private String name;
    private String city;
    /** The venue's short code, resolved by the app from its id; null when none is known. */
    private transient String code;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }
}
