package com.sylavel.api.content.model.livecoverage;

import java.io.Serializable;

/**
 * A story's live coverage feed.
 */
public class LiveCoverage implements Serializable {

    /**
     * One fetch of the feed, as the article model holds it.
     */
    public static class Entries implements Serializable {
    }
}
