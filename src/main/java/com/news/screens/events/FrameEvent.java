/*
 * Holds an analytics event as immutable fields. Only event, category and action are needed, and
 * the short constructor sets the other three fields to null.
 */
package com.news.screens.events;

import androidx.annotation.Nullable;

import com.news.screens.analytics.models.ContainerInfo;

/**
 * An analytics event logged by a frame.
 */
public class FrameEvent extends Event {
    public final String event;
    public final String category;
    public final String action;
    @Nullable public final String label;
    @Nullable public final Long value;
    @Nullable public final ContainerInfo containerInfo;

    public FrameEvent(String event, String category, String action) {
        this(event, category, action, null, null, null);
    }

    public FrameEvent(String event, String category, String action, @Nullable String label,
                      @Nullable Long value, @Nullable ContainerInfo containerInfo) {
        this.event = event;
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
        this.containerInfo = containerInfo;
    }

    @Override
    public String toString() {
        // Leaves out containerInfo and prints null values as they are: new FrameEvent("e", "c",
        // "a") gives FrameEvent{event='e', category='c', action='a', label='null', value=null}.
        return "FrameEvent{event='" + event + "', category='" + category + "', action='" + action
                + "', label='" + label + "', value=" + value + "}";
    }
}
