package com.sylavel.api.content.model;

import java.io.Serializable;

/**
 * A post of a live coverage: its headline and when it was posted (epoch milliseconds).
 */
public class LiveCoveragePosts implements Serializable {
    private String headline;
    private long timestamp;

    public String getHeadline() {
        return headline;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
