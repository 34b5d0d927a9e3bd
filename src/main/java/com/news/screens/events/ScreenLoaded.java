/*
 * Carries the name of the shown screen, its container info (which may be null) and an int trigger
 * type, all set once in the constructor.
 */
package com.news.screens.events;

import androidx.annotation.Nullable;

import com.news.screens.analytics.models.ContainerInfo;

/**
 * Sent when a screen is shown.
 */
public class ScreenLoaded extends Event {
    public final String screenName;
    @Nullable public final ContainerInfo containerInfo;
    public final int triggerEventType;

    public ScreenLoaded(String screenName, @Nullable ContainerInfo containerInfo, int triggerEventType) {
        this.screenName = screenName;
        this.containerInfo = containerInfo;
        this.triggerEventType = triggerEventType;
    }

    @Override
    public String toString() {
        // containerInfo is left out of the text.
        return "ScreenLoaded{screenName='" + screenName + "', triggerEventType=" + triggerEventType + "}";
    }
}
