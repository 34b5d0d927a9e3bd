// Stand-in for daimajia's AndroidSwipeLayout (com.daimajia.swipe.SwipeLayout, not served by any registry): a
// layout whose top child (the surface) can be dragged sideways to uncover a view added with addDrag (the bottom
// view) for the Left or Right edge; it tells its swipe and layout listeners as it goes.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SwipeLayout extends FrameLayout {

    public enum DragEdge { Left, Top, Right, Bottom }

    public enum Status { Open, Close, Middle }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    public interface OnLayout {
        void onLayout(SwipeLayout layout);
    }

    private final Map<DragEdge, View> bottomViews = new LinkedHashMap<>();
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final List<OnLayout> onLayoutListeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private DragEdge currentDragEdge = DragEdge.Right;
    private int dragDistancePx = -1;
    private int surfaceOffset = 0;
    private Status lastStatus = Status.Close;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void addDrag(DragEdge dragEdge, View child, ViewGroup.LayoutParams params) {
        if (child.getParent() == null) {
            addView(child, 0, params);
        } else if (params != null) {
            child.setLayoutParams(params);
        }
        if (bottomViews.isEmpty()) {
            currentDragEdge = dragEdge;
        }
        bottomViews.put(dragEdge, child);
        requestLayout();
    }

    public DragEdge getDragEdge() {
        return currentDragEdge;
    }

    public View getCurrentBottomView() {
        return bottomViews.get(currentDragEdge);
    }

    public View getSurfaceView() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (!bottomViews.containsValue(child)) {
                return child;
            }
        }
        return null;
    }

    /** The distance the surface travels to open, in dp. */
    public void setDragDistance(int dp) {
        dragDistancePx = Math.max(0, Math.round(dp * getResources().getDisplayMetrics().density));
        requestLayout();
    }

    public int getDragDistance() {
        if (dragDistancePx >= 0) {
            return dragDistancePx;
        }
        View bottom = getCurrentBottomView();
        return bottom != null ? bottom.getMeasuredWidth() : 0;
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    public void addOnLayoutListener(OnLayout listener) {
        onLayoutListeners.add(listener);
    }

    public void removeOnLayoutListener(OnLayout listener) {
        onLayoutListeners.remove(listener);
    }

    public Status getOpenStatus() {
        int open = openOffset();
        if (surfaceOffset == 0) {
            return Status.Close;
        }
        return surfaceOffset == open ? Status.Open : Status.Middle;
    }

    public void open() {
        settleTo(openOffset());
    }

    public void close() {
        settleTo(0);
    }

    private int openOffset() {
        int distance = getDragDistance();
        // Any edge but Left opens toward negative x in this stub, so a bottom view added for Top
        // or Bottom is treated like a Right one.
        return currentDragEdge == DragEdge.Left ? distance : -distance;
    }

    private void settleTo(int offset) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            if (offset == 0) {
                listener.onStartClose(this);
            } else {
                listener.onStartOpen(this);
            }
        }
        if (isLaidOut() && dragHelper.smoothSlideViewTo(surface, getPaddingLeft() + offset, surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            surfaceOffset = offset;
            requestLayout();
            dispatchStatus();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurfaceView();
        if (surface != null && surfaceOffset != 0) {
            surface.offsetLeftAndRight(surfaceOffset);
        }
        View bottomView = getCurrentBottomView();
        if (bottomView != null) {
            int width = bottomView.getMeasuredWidth();
            // The bottom view stays fixed at its edge while the surface slides over it, as in the
            // library's LayDown show mode; this stub has no PullOut mode, where the bottom view
            // moves along with the surface.
            int l = currentDragEdge == DragEdge.Left ? getPaddingLeft() : getWidth() - getPaddingRight() - width;
            bottomView.layout(l, getPaddingTop(), l + width, getPaddingTop() + bottomView.getMeasuredHeight());
        }
        for (OnLayout listener : new ArrayList<>(onLayoutListeners)) {
            listener.onLayout(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isEnabled() && !bottomViews.isEmpty() && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || bottomViews.isEmpty()) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        super.onTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void dispatchStatus() {
        Status status = getOpenStatus();
        if (status == lastStatus || status == Status.Middle) {
            return;
        }
        lastStatus = status;
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            if (status == Status.Open) {
                listener.onOpen(this);
            } else {
                listener.onClose(this);
            }
        }
    }

    private final class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == getSurfaceView();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return getDragDistance();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            int open = openOffset();
            int offset = left - getPaddingLeft();
            return getPaddingLeft() + Math.max(Math.min(0, open), Math.min(Math.max(0, open), offset));
        }

        /**
         * Vertical movement is always pinned here, so a Top or Bottom edge never drags the surface
         * up or down, unlike the library, where those edges slide the surface vertically to
         * uncover their bottom view.
         */
        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                if (surfaceOffset == 0) {
                    listener.onStartOpen(SwipeLayout.this);
                } else {
                    listener.onStartClose(SwipeLayout.this);
                }
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            surfaceOffset = left - getPaddingLeft();
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onUpdate(SwipeLayout.this, surfaceOffset, 0);
            }
            dispatchStatus();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                listener.onHandRelease(SwipeLayout.this, xvel, yvel);
            }
            int open = openOffset();
            boolean towardsOpen = open < 0 ? xvel < 0 : xvel > 0;
            boolean pastHalf = Math.abs(surfaceOffset) > Math.abs(open) / 2;
            int target = (xvel != 0 ? towardsOpen : pastHalf) ? open : 0;
            if (dragHelper.settleCapturedViewAt(getPaddingLeft() + target, releasedChild.getTop())) {
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
        }
    }
}
