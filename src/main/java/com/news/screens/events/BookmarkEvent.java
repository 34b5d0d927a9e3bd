package com.news.screens.events;

import androidx.annotation.Nullable;

import com.news.screens.analytics.models.ContainerInfo;

/**
 * Sent when the content of a container is bookmarked ({@link #isSave}) or un-bookmarked.
 */
public class BookmarkEvent extends Event {
    @Nullable public final ContainerInfo containerInfo;
    public final boolean isSave;

    public BookmarkEvent(@Nullable ContainerInfo containerInfo, boolean isSave) {
        this.containerInfo = containerInfo;
        this.isSave = isSave;
    }
}
