package com.sylavel.api.content.model;

import com.google.gson.annotations.SerializedName;

/**
 * How an image relates to the story that references it.
 */
public enum ReferenceType {
    @SerializedName(value = "PRIMARY", alternate = {"primary"})
    PRIMARY
}
