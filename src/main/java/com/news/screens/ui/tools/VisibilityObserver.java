/*
 * Marks registered frame view holders as visible and partially visible, based on their adapter
 * positions. register stores a holder's position and sets its flags at once, and onScroll
 * recomputes the flags for every stored holder. The ranges come from the RecyclerViewStrategy
 * applied to the layout manager, called with false for the visible range and with true for the
 * partially visible range. A position counts when it lies inside the range, both ends included.
 */
package com.news.screens.ui.tools;

import androidx.recyclerview.widget.RecyclerView;

import com.news.screens.frames.FrameViewHolderRegistry;
import com.news.screens.ui.layoutmanager.RecyclerViewStrategy;

import java.util.HashMap;
import java.util.Map;

/**
 * A class that tracks FrameViews visibility index
 */

public class VisibilityObserver {

    /**
     * Keyed by holder, so registering the same holder again replaces its position instead of
     * adding an entry.
     */
    private final Map<FrameViewHolderRegistry.FrameViewHolder, Integer> frames = new HashMap<>();

    private final RecyclerViewStrategy recyclerViewStrategy;
    private final RecyclerView.LayoutManager framesLayoutManager;

    public VisibilityObserver(RecyclerView.LayoutManager framesLayoutManager,
                              RecyclerViewStrategy strategy) {
        this.framesLayoutManager = framesLayoutManager;
        this.recyclerViewStrategy = strategy;
    }

    public void clear() {
        frames.clear();
    }

    /**
     * calculate visibility on scroll event
     */
    public void onScroll() {
        // Skips the four layout queries when no holder is registered.
        if (frames.size() > 0) {
            int firstIndex = recyclerViewStrategy.getFirstVisibleItem(framesLayoutManager, false);
            int lastIndex = recyclerViewStrategy.getLastVisibleItem(framesLayoutManager, false);
            int firstPartiallyIndex = recyclerViewStrategy.getFirstVisibleItem(framesLayoutManager, true);
            int lastPartiallyIndex = recyclerViewStrategy.getLastVisibleItem(framesLayoutManager, true);
            for (Map.Entry<FrameViewHolderRegistry.FrameViewHolder, Integer> entry : frames.entrySet()) {
                // For example, with a visible range of 3 to 5, position 5 is visible and position
                // 6 is not.
                entry.getKey().setVisible(entry.getValue() >= firstIndex && entry.getValue() <= lastIndex);
                entry.getKey().setPartiallyVisible(entry.getValue() >= firstPartiallyIndex && entry.getValue() <= lastPartiallyIndex);
            }
        }
    }

    /**
     * add frame view to the visibility index
     *
     * @param position - frame view position
     * @param frame    - frame view
     */
    public void register(int position, FrameViewHolderRegistry.FrameViewHolder frame) {
        frames.put(frame, position);
        int firstIndex = recyclerViewStrategy.getFirstVisibleItem(framesLayoutManager, false);
        int lastIndex = recyclerViewStrategy.getLastVisibleItem(framesLayoutManager, false);
        int firstPartiallyIndex = recyclerViewStrategy.getFirstVisibleItem(framesLayoutManager, true);
        int lastPartiallyIndex = recyclerViewStrategy.getLastVisibleItem(framesLayoutManager, true);
        // The flags are set now instead of at the next scroll, so a newly registered holder starts
        // in the right state.
        frame.setVisible(position >= firstIndex && position <= lastIndex);
        frame.setPartiallyVisible(position >= firstPartiallyIndex && position <= lastPartiallyIndex);
    }

    /**
     * remove frame view from visibility index
     * @param frame - frame view
     */
    public void unregister(FrameViewHolderRegistry.FrameViewHolder frame) {
        if (frames.remove(frame) != null) {
            // Only the visible flag is reset, and partially visible keeps its last value. A holder
            // that was never registered is left unchanged.
            frame.setVisible(false);
        }
    }

}
