/*
 * Forwards each event from the EventBus observable to every frame view holder added with
 * subscribe. create opens the one subscription, and destroy empties the holder list and disposes
 * that subscription.
 */
package com.news.screens.ui.tools;

import com.news.screens.events.EventBus;
import com.news.screens.frames.FrameViewHolderRegistry;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EventsManager {

    private final List<FrameViewHolderRegistry.FrameViewHolder> viewHolders = new ArrayList<>();

    private final EventBus eventBus;

    private Disposable disposable;

    public EventsManager(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void create() {
        // The holder list is read again for each event, so holders added after create still
        // receive later events.
        disposable = eventBus.observable().subscribe(screenEvent -> {
            for (FrameViewHolderRegistry.FrameViewHolder item : viewHolders) {
                item.onEvent(screenEvent);
            }
        });
    }

    /**
     * Works before create or after an earlier destroy, because a null disposable is skipped.
     */
    public void destroy() {
        viewHolders.clear();
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = null;
    }

    public void subscribe(FrameViewHolderRegistry.FrameViewHolder frame) {
        viewHolders.add(frame);
    }

    public void unsubscribe(FrameViewHolderRegistry.FrameViewHolder frame) {
        viewHolders.remove(frame);
    }

}
