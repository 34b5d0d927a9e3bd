package com.sylavel.handset.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Data class used for mapping the jSON object
 */
public class CollectionId implements Serializable {

    /**
     * Collection ID
     */
    @SerializedName("collection_id")
    public String collection_id;

    /**
     * Hex color value
     */
    @SerializedName("hex_color")
    public String hexColor;

}
