// Stand-in for the Brightcove Player SDK's com.brightcove.player.event.Event (not served by any registry):
// a named event with a mutable property map.
package com.brightcove.player.event;

import java.util.HashMap;
import java.util.Map;

public class Event {
    public static final String ERROR = "error";
    public static final String ERROR_MESSAGE = "errorMessage";
    public static final String VIDEO = "video";
    public static final String VOLUME = "volume";
    public static final String PLAYHEAD_POSITION_LONG = "playheadPositionLong";

    public Map<String, Object> properties;
    private final String type;
    // Token of the listener whose request this event answers (see EventEmitter.respond).
    int requestToken = -1;
    private boolean defaultPrevented;

    public Event(String type) {
        this(type, new HashMap<>());
    }

    public Event(String type, Map<String, Object> properties) {
        this.type = type;
        this.properties = properties != null ? new HashMap<>(properties) : new HashMap<>();
    }

    /**
     * Marks that the app handles this event itself, so the player's own handling of it is
     * skipped (this stand-in player has no own handling of the events the app prevents).
     */
    public void preventDefault() {
        defaultPrevented = true;
    }

    public String getType() {
        return type;
    }

    /** The property if it is of the given type, else null. */
    public <T> T getProperty(String key, Class<T> type) {
        Object value = properties.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public long getLongProperty(String key) {
        Object value = properties.get(key);
        return value instanceof Number ? ((Number) value).longValue() : -1L;
    }

    public int getIntegerProperty(String key) {
        Object value = properties.get(key);
        return value instanceof Number ? ((Number) value).intValue() : -1;
    }

    @Override
    public String toString() {
        return "Event{" + type + ", " + properties + "}";
    }
}
