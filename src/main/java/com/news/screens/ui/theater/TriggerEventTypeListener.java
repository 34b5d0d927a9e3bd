/*
 * Classifies what caused each ViewPager page change by recording the scroll states reported since
 * the pager was last idle. On selection, the recorded states decide between SWIPE, TAP and
 * UNKNOWN; the result is stored for getLastTriggerEventType and passed with the position to the
 * optional PageSelectedListener.
 */
package com.news.screens.ui.theater;

import androidx.viewpager.widget.ViewPager;

import java.util.LinkedList;
import java.util.Queue;

public class TriggerEventTypeListener extends ViewPager.SimpleOnPageChangeListener {

    private final Queue<Integer> scrollEvents = new LinkedList<>();

    private TriggerEventType lastTriggerEventType = TriggerEventType.UNKNOWN;

    private PageSelectedListener pageSelectedListener;

    /**
     * Any DRAGGING state gives SWIPE; states without dragging, e.g. only SETTLING, give TAP; no
     * recorded states give UNKNOWN.
     */
    private TriggerEventType getTriggerActionFromScrollEvents() {
        if (!scrollEvents.isEmpty()) {
            if (scrollEvents.contains(ViewPager.SCROLL_STATE_DRAGGING)) {
                return TriggerEventType.SWIPE;
            } else {
                return TriggerEventType.TAP;
            }
        } else {
            return TriggerEventType.UNKNOWN;
        }
    }

    public TriggerEventType getLastTriggerEventType() {
        return lastTriggerEventType;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            scrollEvents.clear();
        } else {
            scrollEvents.add(state);
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);

        lastTriggerEventType = getTriggerActionFromScrollEvents();
        // Cleared so states from this change do not affect the next classification.
        scrollEvents.clear();

        if (pageSelectedListener != null) {
            pageSelectedListener.onPageSelected(position, lastTriggerEventType);
        }
    }

    public void setPageSelectedListener(PageSelectedListener pageSelectedListener) {
        this.pageSelectedListener = pageSelectedListener;
    }

    public enum TriggerEventType {
        SWIPE, TAP, UNKNOWN
    }

    public interface PageSelectedListener {
        void onPageSelected(int position, TriggerEventType triggerEventType);
    }
}
