package com.sylavel.handset.config;

import serialization.ConfigKey;

import java.io.Serializable;

/**
 * Data class used for mapping the jSON object
 */
public class CollectionId implements Serializable {

    /**
     * Collection ID
     */
    @ConfigKey("collection_id")
    public String collection_id;

    /**
     * Hex color value
     */
    @ConfigKey("hex_color")
    public String hexColor;

}
