package com.news.screens.events;

import androidx.annotation.Nullable;

import com.news.screens.analytics.models.ContainerInfo;

/**
 * Sent when the content of a container is shared.
 */
public class ShareEvent extends Event {
    @Nullable public final ContainerInfo containerInfo;

    public ShareEvent(@Nullable ContainerInfo containerInfo) {
        this.containerInfo = containerInfo;
    }
}
