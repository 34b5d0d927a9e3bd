/*
 * A ScrollView that remembers one ExpandableTextView at a time, so that making a new one active
 * collapses the one that was expanded before it.
 */
package com.sylavel.handset.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class CoordinatorScrollView extends ScrollView {

    /**
     * The view most recently registered through setActiveView; null until the first one.
     */
    ExpandableTextView activeTextView;

    public CoordinatorScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoordinatorScrollView(Context context) {
        super(context);
    }

    public CoordinatorScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Makes the given view the active one, collapsing the previously expanded one.
     */
    public void setActiveView(View newActiveView) {
        if (activeTextView != newActiveView) {
            if (activeTextView != null && !activeTextView.isCollapsed()) {
                // Passing false stops the collapsing view from registering itself again when its
                // animation ends.
                activeTextView.toggleExpanded(false);
            }

            // The cast requires an ExpandableTextView or null.
            activeTextView = (ExpandableTextView) newActiveView;
        }
    }
}
