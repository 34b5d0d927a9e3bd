/*
 * Keeps a list of frame view holders and passes screen lifecycle calls on to them. willAppear,
 * willDisappear and willDestroy each call the matching holder method on every registered holder,
 * in registration order.
 */
package com.news.screens.ui.tools;

import com.news.screens.frames.FrameViewHolderRegistry;

import java.util.ArrayList;
import java.util.List;

public class FrameLifeCycleManager {

    private final List<FrameViewHolderRegistry.FrameViewHolder> lifeCycleHolder = new ArrayList<>();

    public void clear() {
        lifeCycleHolder.clear();
    }

    public void register(FrameViewHolderRegistry.FrameViewHolder frame) {
        // The ArrayList allows duplicates, so a holder registered twice gets every callback twice,
        // and one unregister removes only one copy.
        lifeCycleHolder.add(frame);
    }

    public void unregister(FrameViewHolderRegistry.FrameViewHolder frame) {
        lifeCycleHolder.remove(frame);
    }

    public void willAppear() {
        for (FrameViewHolderRegistry.FrameViewHolder item : lifeCycleHolder) {
            item.onAppear();
        }
    }

    public void willDestroy() {
        for (FrameViewHolderRegistry.FrameViewHolder item : lifeCycleHolder) {
            item.onDestroyView();
        }
    }

    public void willDisappear() {
        for (FrameViewHolderRegistry.FrameViewHolder item : lifeCycleHolder) {
            item.onDisappear();
        }
    }


}
