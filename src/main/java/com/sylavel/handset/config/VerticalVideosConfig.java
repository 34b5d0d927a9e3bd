package com.sylavel.handset.config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The vertical-videos row of the home screen: the collections it takes, or leaves out when
 * shouldExcluded is true.
 */
public class VerticalVideosConfig {

    @SerializedName("should_excluded")
    private Boolean shouldExcluded = false;

    @SerializedName("collection_id")
    private List<String> collectionId;

    public Boolean getShouldExcluded() {
        return shouldExcluded;
    }

    public List<String> getCollectionId() {
        return collectionId;
    }
}
