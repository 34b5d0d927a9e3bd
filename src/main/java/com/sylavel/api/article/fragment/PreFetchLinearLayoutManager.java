/*
 * A vertical linear layout manager that lays out a fixed number of extra pixels past the visible
 * area, so rows are built before they scroll into view. It also refuses to scroll a row into view
 * when a WebView inside that row holds focus and the row already overlaps the list on screen.
 */
package com.sylavel.api.article.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PreFetchLinearLayoutManager extends LinearLayoutManager {
    private int extraLayoutSpace;

    /**
     * Creates a vertical LinearLayoutManager
     *
     * @param context Current context, will be used to access resources.
     */
    public PreFetchLinearLayoutManager(Context context, int extraLayoutSpace) {
        // The size of the extra layout band comes from the caller here; the XML-inflation
        // constructor below fixes it at 5000 pixels.
        super(context);
        this.extraLayoutSpace = extraLayoutSpace;
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate) {

        // Forwards with focusedChildVisible set to false, so both overloads go through the WebView
        // check below.
        return requestChildRectangleOnScreen(parent, child, rect, immediate, false);
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {

        // don't scroll to a child holding a focused WebView while it is already visible
        try {
            ViewGroup vg = (ViewGroup) child;
            if (vg.getFocusedChild() instanceof WebView) {
                Rect parentBounds = new Rect();
                Rect childBounds = new Rect();

                parent.getHitRect(parentBounds);
                child.getHitRect(childBounds);


                if (Rect.intersects(parentBounds, childBounds)) {
                    return false;
                }
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        return super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible);
    }

    public PreFetchLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.extraLayoutSpace = 5000;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        // Returned on every layout pass, whatever the scroll state, so the band of extra rows
        // never shrinks.
        return extraLayoutSpace;
    }
}
