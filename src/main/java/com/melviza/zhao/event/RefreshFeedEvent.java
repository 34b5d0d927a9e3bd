package com.melviza.zhao.event;

import com.dorvinor.library.model.NewsMag;

import java.util.List;

/**
 * EventBus message carrying the feed list the server returned.
 */
public class RefreshFeedEvent {
    public enum Type {REFRESH_FEED}

    public final Type type;
    public final List<NewsMag> feeds;

    public RefreshFeedEvent(Type type, List<NewsMag> feeds) {
        this.type = type;
        this.feeds = feeds;
    }
}
