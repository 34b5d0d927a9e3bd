/*
 * A vertical layout holding a title, a body text and a delimiter that switches the body between a
 * clipped, collapsed height and its full height. After inflation the children are found by id, and
 * clicks on the title or body toggle the state. toggleExpanded builds an ExpandAnimation that
 * steps the layout height between values captured in onMeasure and fades the body in from
 * fadeRatio. When a shared SparseBooleanArray and position are given, the collapsed flag for that
 * position is kept there so a recycled view can restore it. After a click-driven toggle the view
 * registers with the enclosing CoordinatorScrollView, which collapses the view that was active
 * before.
 */
package com.sylavel.handset.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavel.heraldsun.R;

public class ExpandableTextView extends LinearLayout
        implements View.OnClickListener {

    private static final int DEFAULT_ANIM_DURATION = 300;

    private static final float DEFAULT_ANIM_ALPHA_START = 0.7f;

    protected TextView textView;

    public TextView titleView;

    private View delimiterView;

    private boolean collapsed = true;

    private boolean animating;

    /**
     * Measured height of the whole layout with the body clipped to maxLines; the target height
     * when collapsing.
     */
    private int collapsedHeight;

    /**
     * Height of the full body text alone, from getTextHeight, not of the whole layout.
     */
    private int expandedHeight;

    private int animationDuration;

    private float fadeRatio;

    private View scrollParent;

    /**
     * Layout height minus body height once laid out, that is the space taken by title, delimiter
     * and padding; the animation subtracts it to get the body's maximum height.
     */
    private int extraHeight;

    private int position;

    /**
     * Set by either setter so the next onMeasure recomputes both heights.
     */
    private boolean textChanged;

    /**
     * Collapsed flag per position, shared with the caller; a position with no entry counts as
     * collapsed.
     */
    private SparseBooleanArray expandStates;

    private int maxLines = 0;

    public interface OnExpandStateChangeListener {

    }

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                com.sylavel.handset.R.styleable.ExpandableTextView);
        // Values are read by index, so in the styleable's order 1 must be the duration and 0 the
        // starting alpha.
        animationDuration = typedArray.getInt(1,
                DEFAULT_ANIM_DURATION);
        fadeRatio = typedArray.getFloat(0,
                DEFAULT_ANIM_ALPHA_START);

        typedArray.recycle();

        setOrientation(VERTICAL);

        // The view stays hidden until setText receives non-empty text.
        setVisibility(View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        bindViews();
    }

    private void bindViews() {
        // The inflated content must contain views with these three ids; if one is missing, this
        // method throws a NullPointerException.
        textView = (TextView) findViewById(R.id.expandable_text);
        textView.setOnClickListener(this);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        titleView = (TextView) findViewById(R.id.expandable_title);
        titleView.setOnClickListener(this);
        delimiterView = findViewById(R.id.delimiter);
        delimiterView.setVisibility(collapsed ? INVISIBLE : VISIBLE);
    }

    @Override
    public void setOrientation(int orientation) {
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    public CharSequence getText() {
        if (textView == null) {
            // Before onFinishInflate binds the views, an empty string is returned.
            return "";
        }
        return textView.getText();
    }

    public void setText(CharSequence text) {
        textChanged = true;
        textView.setText(text);
        // Null or empty text hides the whole view, title included.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setTitle(CharSequence title) {
        textChanged = true;
        titleView.setText(title);
    }

    public void setText(CharSequence text, SparseBooleanArray collapsedStates, int position) {
        this.expandStates = collapsedStates;
        this.position = position;
        boolean isCollapsed = collapsedStates.get(position, true);

        // Drops any animation left from the view's previous use before the state is replaced.
        clearAnimation();
        collapsed = isCollapsed;
        delimiterView.setVisibility(collapsed ? INVISIBLE : VISIBLE);
        setText(text);
        // The animation pins the layout height to a pixel value, so it is reset to wrap content
        // for the new text.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setOnExpandStateChangeListener(
            OnExpandStateChangeListener onExpandStateChangeListener) {

    }

    public void toggleExpanded(boolean updateActiveView) {
        collapsed = !collapsed;
        if (!collapsed) {
            delimiterView.setVisibility(VISIBLE);
        }

        if (expandStates != null) {
            // Stores the new collapsed flag so the state survives recycling.
            expandStates.put(position, collapsed);
        }
        animating = true;

        Animation animation;
        if (collapsed) {
            animation = new ExpandAnimation(this,
                    getHeight(),
                    collapsedHeight);
        } else {
            // Grows by the text height still hidden: at height 200 with a 120 px body and
            // expandedHeight 400, the target is 200 + 400 - 120 = 480.
            animation = new ExpandAnimation(this,
                    getHeight(),
                    getHeight() + expandedHeight - textView.getHeight());
        }
        // Keeps the final frame applied until onAnimationEnd clears it.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                applyAlpha(textView, fadeRatio);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clearAnimation();
                animating = false;

                if (collapsed) {
                    // The delimiter is shown as soon as expansion starts, but only hidden after a
                    // collapse has finished.
                    delimiterView.setVisibility(INVISIBLE);
                }

                if (updateActiveView && scrollParent instanceof CoordinatorScrollView) {
                    ((CoordinatorScrollView) scrollParent).setActiveView(ExpandableTextView.this);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });
        // Cancels a toggle still running so the new one starts from the current height.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public void onClick(View view) {
        // Walk up from the clicked view to the enclosing CoordinatorScrollView
        scrollParent = view;
        // The loop ends only when an ancestor is a CoordinatorScrollView, so the view must be
        // placed inside one.
        do {
            scrollParent = (View) scrollParent.getParent();
        } while (!(scrollParent instanceof CoordinatorScrollView));
        toggleExpanded(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While a toggle runs, every touch is taken from the children, so the body's links and
        // further clicks are ignored.
        return animating ? true : false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a text change on a visible view triggers the multi-pass measurement below.
        if (!textChanged || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        textChanged = false;
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // If the whole text fits in maxLines lines nothing needs clipping, and the stored heights
        // keep their old values.
        if (textView.getLineCount() <= maxLines) {
            return;
        }

        expandedHeight = getTextHeight(textView);
        textView.setMaxLines(maxLines);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Taken after the clipped pass, so it includes title, delimiter and padding.
        collapsedHeight = getMeasuredHeight();

        // An expanded view is measured again without a line limit so it keeps showing the full
        // text.
        if (!collapsed) {
            textView.setMaxLines(Integer.MAX_VALUE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        // Heights are only final after layout, so extraHeight is computed in a later pass of the
        // message loop.
        textView.post(new Runnable() {
            @Override
            public void run() {
                extraHeight = getHeight() - textView.getHeight();
            }
        });
    }

    private static int getTextHeight(TextView textView) {
        int totalPaddingTop = textView.getCompoundPaddingTop();
        int totalPaddingBottom = textView.getCompoundPaddingBottom();
        // The top of the line after the last one is the text's bottom: five 20 px lines give 100,
        // and 8 px top and bottom compound padding make it 116.
        return textView.getLayout().getLineTop(textView.getLineCount()) +
                totalPaddingTop + totalPaddingBottom;
    }

    private static boolean hasAlphaSupport() {
        return true;
    }

    private static void applyAlpha(View view, float alpha) {
        if (hasAlphaSupport()) {
            view.setAlpha(alpha);
        } else {
            AlphaAnimation alphaAnim = new AlphaAnimation(alpha, alpha);
            alphaAnim.setDuration(0);
            alphaAnim.setFillAfter(true);
            view.startAnimation(alphaAnim);
        }
    }

    class ExpandAnimation extends Animation {

        private final int startHeight;

        private final int endHeight;

        private final View view;

        public ExpandAnimation(View v, int startHeight, int endHeight) {
            this.view = v;
            this.startHeight = startHeight;
            this.endHeight = endHeight;

            // Uses the enclosing view's duration from the styled attributes.
            setDuration(animationDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear step: going from 200 to 480, an interpolatedTime of 0.5 gives 340, of which
            // 340 - extraHeight goes to the body.
            final int newHeight =
                    (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            textView.setMaxHeight(newHeight - extraHeight);
            // With a starting alpha of 0.7 the body passes 0.85 at the midpoint and reaches 1 at
            // the end, in both directions; a ratio of exactly 1 skips this.
            if (Float.compare(fadeRatio, 1.0f) != 0) {
                applyAlpha(textView, fadeRatio + interpolatedTime * (1.0f - fadeRatio));
            }
            // The layout height changes on every frame, not just the drawing, which is why
            // willChangeBounds returns true.
            view.getLayoutParams().height = newHeight;
            view.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
