/*
 * Provides a snackbar-style bar, a LinearLayout holding a message TextView and an action Button,
 * that stays on screen until its action is tapped. The constructor reads a max width, a max inline
 * action width and an elevation from the Material SnackbarLayout styleable, then inflates its
 * content into itself. onMeasure measures, clamps to the max width, then picks a horizontal or
 * vertical arrangement and message padding from the line count and action width, and measures
 * again only if something changed. animateViewIn slides the bar up and fades its children in,
 * waiting for the first layout through the layout listener when needed.
 */
package com.news.screens.ui.misc;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.R;

import timber.log.Timber;

/**
 * CoordinatorLayout uses PermanentSnackbarLayoutBehaviour for this view unless its layout params
 * name another behaviour.
 */
@CoordinatorLayout.DefaultBehavior(PermanentSnackbarLayout.PermanentSnackbarLayoutBehaviour.class)
public class PermanentSnackbarLayout extends LinearLayout {
    /**
     * Slide-in time in milliseconds; the children's 180 ms fade is delayed by the difference, 250
     * - 180 = 70 ms, so slide and fade finish together.
     */
    private static final int ANIMATION_DURATION = 250;
    private static final int ANIMATION_FADE_DURATION = 180;

    private static final Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();

    private android.widget.TextView messageView;
    private Button actionView;


    /**
     * Both limits default to -1 when the style gives none, and onMeasure treats any value of zero
     * or less as no limit.
     */
    private int mMaxWidth;
    private int mMaxInlineActionWidth;

    /**
     * Single listeners: setting one replaces the previous. The layout listener is fed from
     * onLayout and is used by animateViewIn as a one-shot wait for the first layout.
     */
    private OnLayoutChangeListener onLayoutChangeListener;
    private OnAttachStateChangeListener onAttachStateChangeListener;

    public PermanentSnackbarLayout(Context context) {
        this(context, null);
    }

    public PermanentSnackbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Reads the Material library's SnackbarLayout attributes so the bar can be styled like a
        // standard snackbar.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SnackbarLayout);
        mMaxWidth = a.getDimensionPixelSize(R.styleable.SnackbarLayout_android_maxWidth, -1);
        mMaxInlineActionWidth = a.getDimensionPixelSize(
                R.styleable.SnackbarLayout_maxActionInlineWidth, -1);
        // Elevation is applied only when the attribute is present; otherwise the view keeps its
        // default elevation.
        if (a.hasValue(R.styleable.SnackbarLayout_elevation)) {
            ViewCompat.setElevation(this, a.getDimensionPixelSize(
                    R.styleable.SnackbarLayout_elevation, 0));
        }
        a.recycle();

        // A clickable view consumes touches on the bar instead of letting them reach views beneath
        // it.
        setClickable(true);

        // Now inflate our content. We just inflate it directly into this layout
        LayoutInflater.from(context).inflate(com.news.screens.R.layout.permanent_snackbar, this);

        // A polite live region lets accessibility services announce changes to the bar's content
        // without interrupting current speech.
        ViewCompat.setAccessibilityLiveRegion(this,
                ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
        ViewCompat.setImportantForAccessibility(this, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    /**
     * Needs getHeight(), so it must only run after the view has been laid out, which animateViewIn
     * ensures.
     */
    private void animateViewInInternal() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Starting offset equals the bar's own height, so the bar begins fully below its
            // laid-out position and slides up to 0.
            ViewCompat.setTranslationY(PermanentSnackbarLayout.this, getHeight());
            ViewCompat.animate(PermanentSnackbarLayout.this)
                    .translationY(0)
                    .setInterpolator(FAST_OUT_SLOW_IN_INTERPOLATOR)
                    .setDuration(ANIMATION_DURATION)
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(View view) {
                            // Delay 250 - 180 = 70 ms with a 180 ms fade ends the children's fade
                            // exactly as the slide ends.
                            animateChildrenIn(ANIMATION_DURATION - ANIMATION_FADE_DURATION,
                                    ANIMATION_FADE_DURATION);
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                        }
                    }).start();
        } else {
            // Before ICE_CREAM_SANDWICH a view animation resource is used instead, and the
            // children are not faded on this path.
            Animation anim = AnimationUtils.loadAnimation(getContext(), com.news.screens.R.anim.design_snackbar_in);
            anim.setInterpolator(FAST_OUT_SLOW_IN_INTERPOLATOR);
            anim.setDuration(ANIMATION_DURATION);
            startAnimation(anim);
        }
    }

    /**
     * Changes only top and bottom padding, keeping start/end when padding is relative and
     * left/right otherwise, so horizontal padding from the layout survives.
     */
    private static void updateTopBottomPadding(View view, int topPadding, int bottomPadding) {
        Timber.d("Snackbar updateTopBottomPadding");
        if (ViewCompat.isPaddingRelative(view)) {
            ViewCompat.setPaddingRelative(view,
                    ViewCompat.getPaddingStart(view),
                    topPadding,
                    ViewCompat.getPaddingEnd(view),
                    bottomPadding);
        } else {
            view.setPadding(view.getPaddingLeft(), topPadding,
                    view.getPaddingRight(), bottomPadding);
        }
    }

    /**
     * Returns true if it changed the orientation or the message padding, which tells onMeasure to
     * run a second pass; when nothing differs the view is left untouched. A null message view
     * skips the padding step.
     */
    private boolean updateViewsWithinLayout(int orientation, int messagePadTop, int messagePadBot) {
        boolean changed = false;
        if (orientation != getOrientation()) {
            setOrientation(orientation);
            changed = true;
        }
        if (messageView != null && (messageView.getPaddingTop() != messagePadTop
                || messageView.getPaddingBottom() != messagePadBot)) {
            updateTopBottomPadding(messageView, messagePadTop, messagePadBot);
            changed = true;
        }
        return changed;
    }

    /**
     * Fades the message and a visible action from transparent to opaque, starting after delay ms
     * and lasting duration ms; alpha is reset to 0 first so the fade always starts from invisible.
     */
    void animateChildrenIn(int delay, int duration) {
        Timber.d("Snackbar animateChildrenIn");
        final android.widget.TextView messageView = getMessageView();
        final Button actionView = getActionView();
        if (messageView != null) {
            ViewCompat.setAlpha(messageView, 0f);
            ViewCompat.animate(messageView)
                    .alpha(1f)
                    .setDuration(duration)
                    .setStartDelay(delay)
                    .start();
        }
        // A GONE or INVISIBLE action is not animated and keeps its current alpha.
        if (actionView != null && actionView.getVisibility() == VISIBLE) {
            ViewCompat.setAlpha(actionView, 0f);
            ViewCompat.animate(actionView)
                    .alpha(1f)
                    .setDuration(duration)
                    .setStartDelay(delay)
                    .start();
        }
    }

    /**
     * Mirror of animateChildrenIn: fades the message and a visible action from fully opaque to
     * transparent.
     */
    void animateChildrenOut(int delay, int duration) {
        android.widget.TextView messageView = getMessageView();
        Button actionView = getActionView();
        if (messageView != null) {
            ViewCompat.setAlpha(messageView, 1f);
            ViewCompat.animate(messageView)
                    .alpha(0f)
                    .setDuration(duration)
                    .setStartDelay(delay)
                    .start();
        }
        if (actionView != null && actionView.getVisibility() == VISIBLE) {
            ViewCompat.setAlpha(actionView, 1f);
            ViewCompat.animate(actionView)
                    .alpha(0f)
                    .setDuration(duration)
                    .setStartDelay(delay)
                    .start();
        }
    }

    /**
     * Animates at once if the view has been laid out; otherwise it waits for the first onLayout,
     * because the start offset needs the measured height.
     */
    public void animateViewIn() {
        if (ViewCompat.isLaidOut(this)) {
            animateViewInInternal();
        } else {
            setOnLayoutChangeListener((v, left, top, right, bottom) -> {
                // Clearing the listener first makes it one-shot, so later layouts do not restart
                // the slide; it also replaces any other layout listener that was set.
                setOnLayoutChangeListener(null);
                animateViewInInternal();
            });
        }
    }

    Button getActionView() {
        return actionView;
    }

    android.widget.TextView getMessageView() {
        return messageView;
    }

    /**
     * Forwards attach to the registered listener after the framework's own attach work.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (onAttachStateChangeListener != null) {
            onAttachStateChangeListener.onViewAttachedToWindow(this);
        }
    }

    /**
     * Forwards detach to the registered listener after the framework's own detach work.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (onAttachStateChangeListener != null) {
            onAttachStateChangeListener.onViewDetachedFromWindow(this);
        }
    }


    /**
     * Looks up the message and action views by id; until this runs both fields are null, and the
     * methods that use them check for null and log or skip.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.messageView = (android.widget.TextView) findViewById(com.news.screens.R.id.snackbar_text);
        this.actionView = (Button) findViewById(com.news.screens.R.id.snackbar_action);
    }

    /**
     * Forwards this view's new bounds to the layout listener after the children have been
     * positioned.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (onLayoutChangeListener != null) {
            onLayoutChangeListener.onLayoutChange(this, l, t, r, b);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean updated = false;
        // First pass with the caller's specs gives the measured width to compare with mMaxWidth
        // and builds the message's text layout so its line count can be read.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final android.widget.TextView messageView = getMessageView();

        if (messageView == null) {
            Timber.w( "Failed to measure because the message view was null");
            return;
        }

        final Button actionView = getActionView();
        if (actionView == null) {
            Timber.w( "Failed to measure because the action view was null");
            return;
        }

        // Example: with mMaxWidth 600 px and 1080 px offered, the view is re-measured at exactly
        // 600; the narrowed spec is also used for the final pass below.
        if (mMaxWidth > 0) {
            int width = getMeasuredWidth();
            if (width > mMaxWidth) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxWidth, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }

        final int multiLineVPadding =
                getResources().getDimensionPixelSize(R.dimen.design_snackbar_padding_vertical_2lines);
        final int singleLineVPadding =
                getResources().getDimensionPixelSize(R.dimen.design_snackbar_padding_vertical);
        // Reads the line count from the text layout built by the measure pass above, so this must
        // come after super.onMeasure.
        final boolean isMultiLine = messageView.getLayout().getLineCount() > 1;

        // Stacks vertically only when the message wraps and the action is wider than the inline
        // limit. Example: two lines, limit 200, action 260 → vertical; the same message with a
        // 150-wide action stays horizontal. In the vertical case the message's bottom padding
        // shrinks to multi-line minus single-line padding.
        if (isMultiLine && mMaxInlineActionWidth > 0
                && actionView.getMeasuredWidth() > mMaxInlineActionWidth) {
            if (updateViewsWithinLayout(VERTICAL, multiLineVPadding,
                    multiLineVPadding - singleLineVPadding)) {
                updated = true;
            }
        } else {
            // Horizontal case: single-line padding for one line of text, multi-line padding on
            // both sides when the text wraps.
            final int messagePadding = isMultiLine ? multiLineVPadding : singleLineVPadding;
            if (updateViewsWithinLayout(HORIZONTAL, messagePadding, messagePadding)) {
                updated = true;
            }
        }
        // A second pass runs only when orientation or padding changed, reusing the possibly
        // clamped width spec.
        if (updated) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Shows the action with the given text and listener, or hides it and clears its click handler
     * when the text is null or empty or the listener is null. The text colour is set from the
     * app's colour resource on every call.
     */
    public void setAction(CharSequence text, final View.OnClickListener listener) {
        final Button actionView = getActionView();
        if (actionView == null) {
            Timber.w( "Failed to set the action because the action view was null");
            return;
        }

        actionView.setTextColor(getResources().getColor(com.news.screens.R.color.snackBarActionColor));

        if (TextUtils.isEmpty(text) || listener == null) {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
        } else {
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(text);

            // A tap runs the caller's listener first, then hides the action and the whole bar with
            // GONE; the bar is not removed from its parent.
            actionView.setOnClickListener(view -> {
                listener.onClick(view);
                actionView.setVisibility(GONE);
                PermanentSnackbarLayout.this.setVisibility(GONE);
            });
        }
    }

    void setOnAttachStateChangeListener(OnAttachStateChangeListener listener) {
        this.onAttachStateChangeListener = listener;
    }

    void setOnLayoutChangeListener(OnLayoutChangeListener listener) {
        this.onLayoutChangeListener = listener;
    }


    /**
     * Returns null when the message view has not been found.
     */
    public CharSequence getText() {
        final android.widget.TextView messageView = getMessageView();
        return messageView != null ? messageView.getText() : null;
    }

    public void setText(CharSequence text) {
        final android.widget.TextView messageView = getMessageView();
        if (messageView != null) {
            messageView.setText(text);
        } else {
            Timber.w( "Failed to set the text because the message view was null");
        }
    }

    /**
     * Package-level counterparts of View's listener types, registered through the package-private
     * setters above.
     */
    interface OnAttachStateChangeListener {
        void onViewAttachedToWindow(View v);

        void onViewDetachedFromWindow(View v);
    }

    interface OnLayoutChangeListener {
        void onLayoutChange(View view, int left, int top, int right, int bottom);
    }

    /**
     * Raises the bar by however much of the coordinator lies outside the area visible in the
     * coordinator's parent.
     */
    public static class PermanentSnackbarLayoutBehaviour<V extends PermanentSnackbarLayout>
            extends CoordinatorLayout.Behavior<PermanentSnackbarLayout> {

        /**
         * Walks the ContextWrapper base contexts until it finds an Activity; returns null for a
         * null context or a chain that contains none.
         */
        public Activity getActivity(Context context) {
            if (context == null) {
                return null;
            } else if (context instanceof Activity) {
                return (Activity) context;
            } else if (context instanceof ContextWrapper) {
                return getActivity(((ContextWrapper) context).getBaseContext());
            } else {
                return null;
            }
        }

        public boolean onInterceptTouchEvent(CoordinatorLayout parent, PermanentSnackbarLayout child, MotionEvent ev) {
            return super.onInterceptTouchEvent(parent, child, ev);
        }

        @Override
        public boolean onLayoutChild(CoordinatorLayout parent, PermanentSnackbarLayout child, int dir) {
            //find the parent view (the child below the coordinator layout) to see if
            //we need to move the snackbar to stay within bounds
            ViewParent grandParent = parent.getParent();

            // r starts as the coordinator's full measured bounds; getChildVisibleRect clips it to
            // the part visible within the grandparent.
            Rect r = new Rect(0, 0, parent.getMeasuredWidth(), parent.getMeasuredHeight());
            grandParent.getChildVisibleRect(parent, r, new Point());
            Timber.d("Testing coordinator snackbar layout");


            CoordinatorLayout.LayoutParams layoutParams =
                    (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            // Margin equals the hidden height. Example: coordinator 2000 px tall with 1500 px
            // visible → bottom margin 500, so a bar at the bottom sits 500 px higher.
            layoutParams.bottomMargin = parent.getMeasuredHeight() - r.height();


            // The margin is set before the default layout runs, so this same layout pass applies
            // it.
            return super.onLayoutChild(parent, child, dir);
        }



        @Override
        public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, PermanentSnackbarLayout child, View target, int type) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
            Timber.d("Testing coordinator snackbar scroll");
        }
    }


}
