package com.sylavel.api.content.model.livecoverage;

import java.io.Serializable;
import java.util.List;

/**
 * A story's live coverage feed.
 */
public class LiveCoverage implements Serializable {

    /**
     * One fetch of the feed, as the article model holds it.
     */
    public static class Entries implements Serializable {
        private List<Content> entries;

        public List<Content> getEntries() {
            return entries;
        }
    }

    /**
     * One entry of the feed: its headline, when it was posted (an ISO-8601 date and the same as
     * epoch milliseconds), whether it is a key event, and its type ("delete" marks a withdrawn entry).
     */
    public static class Content implements Serializable {
        private String headline;
        private String entryTime;
        private long timestamp;
        private boolean keyEvent;
        private String type;

        public String getHeadline() {
            return headline;
        }

        public String getEntryTime() {
            return entryTime;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public boolean isKeyEvent() {
            return keyEvent;
        }

        public boolean isTypeDelete() {
            return "delete".equalsIgnoreCase(type);
        }
    }
}
