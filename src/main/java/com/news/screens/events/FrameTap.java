package com.news.screens.events;

import androidx.annotation.NonNull;

/**
 * Sent when a frame is tapped: the frame's type and the id of the item it shows (e.g. a video id).
 */
public class FrameTap extends Event {
    @NonNull public final String type;
    @NonNull public final String id;

    public FrameTap(@NonNull String type, @NonNull String id) {
        this.type = type;
        this.id = id;
    }
}
