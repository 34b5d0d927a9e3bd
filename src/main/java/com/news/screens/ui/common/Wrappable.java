package com.news.screens.ui.common;

import android.graphics.Rect;

/**
 * A frame whose content wraps around an exclusion area (the rect of a view it flows around).
 */
public interface Wrappable {

    /**
     * Whether the exclusion changed since the frame was last bound.
     */
    boolean needsBinding();

    void setExclusion(Rect exclusion);
}
