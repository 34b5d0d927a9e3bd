// Stand-in for the Brightcove Player SDK's com.brightcove.player.model.Video (not served by any registry):
// a video's catalog fields and its playable source URLs.
package com.brightcove.player.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Video implements Serializable {
    public static final class Fields {
        public static final String ID = "id";
        public static final String NAME = "name";
        public static final String DESCRIPTION = "description";
        public static final String DURATION = "duration";
        public static final String REFERENCE_ID = "referenceId";
        public static final String STILL_IMAGE_URI = "stillImageUri";
        public static final String THUMBNAIL = "thumbnail";
        public static final String PREVIEW_THUMBNAIL_SOURCES = "previewThumbnailSources";
        public static final String CUSTOM_FIELDS = "customFields";

        private Fields() {
        }
    }

    private final HashMap<String, Object> properties;
    private final ArrayList<String> sourceUrls;

    public Video(Map<String, Object> properties, List<String> sourceUrls) {
        this.properties = new HashMap<>(properties);
        this.sourceUrls = new ArrayList<>(sourceUrls);
    }

    public static Video createVideo(String url) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(Fields.ID, url);
        return new Video(properties, Collections.singletonList(url));
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public String getId() {
        return stringProperty(Fields.ID);
    }

    public String getName() {
        return stringProperty(Fields.NAME);
    }

    public String getDescription() {
        return stringProperty(Fields.DESCRIPTION);
    }

    public String getReferenceId() {
        return stringProperty(Fields.REFERENCE_ID);
    }

    /** Duration in milliseconds, 0 when the catalog gave none. */
    public int getDuration() {
        Object value = properties.get(Fields.DURATION);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** The source URLs, best first. */
    public List<String> getSourceUrls() {
        return Collections.unmodifiableList(sourceUrls);
    }

    private String stringProperty(String key) {
        Object value = properties.get(key);
        return value != null ? value.toString() : null;
    }

    @Override
    public String toString() {
        return "Video{" + getId() + ", " + getName() + "}";
    }
}
