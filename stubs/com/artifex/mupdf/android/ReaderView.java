/*
 * Stand-in for MuPDF's ReaderView (com.artifex.mupdf.android), written from the reader's calls: it shows the
 * adapter's view for the displayed index, turns to the next or previous view on a fling, zooms on a pinch and
 * pans the zoomed view. mScale is the zoom and cvLeft/cvTop the displayed view's offset in this view.
 */
package com.artifex.mupdf.android;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Shows the adapter's view for the displayed index as a single child, replacing the previous one,
 * and moves and scales it through view properties rather than laying out pages: a horizontal fling
 * at zoom 1 turns one index, a pinch zooms between 1 and 5 about the focus point, and a drag pans
 * only while zoomed.
 */
public class ReaderView extends FrameLayout {

    public abstract static class ViewMapper {
        public abstract void applyToView(View view);
    }

    public float mScale = 1.0f;
    public int cvLeft;
    public int cvTop;
    private Adapter adapter;
    private int current;
    private View displayed;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;

    public ReaderView(Context context) {
        super(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTapMainDocArea();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mScale > 1.0f) {
                    cvLeft -= (int) distanceX;
                    cvTop -= (int) distanceY;
                    placeDisplayed();
                    onDocMotion();
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (mScale == 1.0f && Math.abs(velocityX) > Math.abs(velocityY)) {
                    setDisplayedViewIndex(current + (velocityX < 0 ? 1 : -1));
                }
                return true;
            }
        });
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1.0f, Math.min(5.0f, mScale * detector.getScaleFactor()));
                // The point under the fingers stays in place.
                cvLeft = (int) (detector.getFocusX() - (detector.getFocusX() - cvLeft) * scale / mScale);
                cvTop = (int) (detector.getFocusY() - (detector.getFocusY() - cvTop) * scale / mScale);
                mScale = scale;
                placeDisplayed();
                onDocMotion();
                return true;
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        displayed = null;
        removeAllViews();
    }

    public int getDisplayedViewIndex() {
        return current;
    }

    public View getDisplayedView() {
        return displayed;
    }

    /**
     * Shows the view of the given index, kept within the adapter's range.
     */
    public void setDisplayedViewIndex(int index) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        index = Math.max(0, Math.min(adapter.getCount() - 1, index));
        if (displayed != null && index == current) {
            return;
        }
        current = index;
        View view = adapter.getView(index, displayed, this);
        if (view != displayed) {
            removeAllViews();
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            displayed = view;
        }
        if (mScale == 1.0f) {
            cvLeft = 0;
            cvTop = 0;
        }
        placeDisplayed();
        onMoveToChild(index);
    }

    public void applyToChildren(ViewMapper mapper) {
        for (int i = 0; i < getChildCount(); i++) {
            mapper.applyToView(getChildAt(i));
        }
    }

    protected void placeDisplayed() {
        if (displayed != null) {
            displayed.setPivotX(0);
            displayed.setPivotY(0);
            displayed.setScaleX(mScale);
            displayed.setScaleY(mScale);
            displayed.setTranslationX(cvLeft);
            displayed.setTranslationY(cvTop);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestures.onTouchEvent(event);
        if (!scaleGestures.isInProgress()) {
            gestures.onTouchEvent(event);
        }
        return true;
    }

    protected void onMoveToChild(int viewIndex) {
    }

    protected void onTapMainDocArea() {
    }

    protected void onDocMotion() {
    }
}
