package com.news.metroreel.ui.widget

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import android.widget.TextView
import com.news.metroreel.R

/**
 * Vertical container with a title and a text that expands or collapses when clicked.
 */
class ExpandableTextView : LinearLayout, View.OnClickListener {
    private var tv: TextView? = null
    var title: TextView? = null
    private var delimiter: View? = null
    private var listener: OnExpandStateChangeListener? = null
    private var isCollapsed = true
    private var collapsedStatus: SparseBooleanArray? = null

    /* Difference between the height of this container and the height of the text view */
    private var marginBetweenTxtAndBottom = 0
    private var maxCollapsedLines = 0

    /* The height of the content of text view - after set the text at first time */
    private var textHeightWithMaxLines = 0
    private var animAlphaStart = 0f
    private var animationDuration = 0
    private var relayout = false
    private var scrollView: View? = null
    private var position = 0
    private var collapsedHeight = 0
    private var animating = false

    interface OnExpandStateChangeListener {
        /**
         * Called when the expand/collapse animation has been finished
         *
         * @param textView   - TextView being expanded/collapsed
         * @param isExpanded - true if the TextView has been expanded
         */
        fun onExpandStateChanged(textView: TextView?, isExpanded: Boolean)
    }

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    /**
     * Implements basic animation. Starts with initial and end height and
     * animates a change in height
     */
    inner class ExpandCollapseAnimation(
        private val mTargetView: View,
        private val mStartHeight: Int,
        private val mEndHeight: Int
    ) : Animation() {
        /**
         * Height moves linearly from mStartHeight to mEndHeight. For example, 200 to 400 at
         * interpolatedTime 0.5 gives 300; the text view's max height is that minus
         * marginBetweenTxtAndBottom.
         */
        override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
            // Calculate the current amount of height based on the animation's
            // completion
            val newHeight = ((mEndHeight - mStartHeight) * interpolatedTime
                    + mStartHeight).toInt()

            // Apply that change
            tv?.maxHeight = newHeight - marginBetweenTxtAndBottom

            // Fade from animAlphaStart towards 1 as the animation continues.
            if (animAlphaStart != 1f) {
                // With animAlphaStart 0.7 and interpolatedTime 0.5 this gives 0.85, reaching 1
                // when the animation ends.
                val newAlpha =
                    animAlphaStart + interpolatedTime * (1 - animAlphaStart)
                applyAlphaAnimation(tv, newAlpha)
            }

            // Force the layout to happen with the target view
            mTargetView.layoutParams.height = newHeight
            mTargetView.requestLayout()
        }

        /**
         * Reports that the animated view's bounds change, since each frame rewrites its layout
         * height.
         */
        override fun willChangeBounds(): Boolean {
            return true
        }

        /**
         * The duration is read from animationDuration when the animation is built, so later
         * changes only affect the next toggle.
         */
        init {
            duration = animationDuration.toLong()
        }
    }

    /**
     * Finds all the required resource views
     */
    private fun findViews() {
        tv = findViewById<View>(R.id.expandable_text) as TextView
        tv?.setOnClickListener(this)
        tv?.movementMethod = LinkMovementMethod.getInstance()
        title = findViewById<View>(R.id.expandable_title) as TextView
        title?.setOnClickListener(this)
        delimiter = findViewById(R.id.delimiter)

        // The delimiter is visible only while expanded. Expanding shows it at once, and collapsing
        // hides it only after the animation ends.
        delimiter?.visibility = if (isCollapsed) View.INVISIBLE else View.VISIBLE
    }

    private fun init(attrs: AttributeSet?) {
        // Styleable index 1 holds the duration and index 0 the starting alpha. The defaults are
        // 300 ms and 0.7.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)
        animationDuration =
            typedArray.getInt(1, DEFAULT_ANIM_DURATION)
        animAlphaStart =
            typedArray.getFloat(0, DEFAULT_ANIM_ALPHA_START)
        typedArray.recycle()
        orientation = VERTICAL
        // Hidden until setText receives non-empty text.
        visibility = GONE
    }

    fun expandOrCollapse(canCollapseLast: Boolean) {
        // The state flips before the animation is built, so the target height below matches the
        // new state, which is also recorded per position.
        isCollapsed = !isCollapsed
        if (!isCollapsed) {
            delimiter?.visibility = View.VISIBLE
        }
        collapsedStatus?.put(position, isCollapsed)
        animating = true

        // Expanding adds the text's hidden height. For example, container 200, text view 120 and
        // full text 300 gives a target of 380.
        val animation = if (isCollapsed) ExpandCollapseAnimation(
            this,
            height,
            collapsedHeight
        ) else ExpandCollapseAnimation(
            this,
            height, height + textHeightWithMaxLines - tv!!.height
        )

        // Keeps the final frame applied until clearAnimation runs at the end.
        animation.fillAfter = true
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                this@ExpandableTextView.clearAnimation()
                animating = false

                // The listener gets the state after the toggle.
                listener?.onExpandStateChanged(tv, !isCollapsed())

                if (isCollapsed) {
                    delimiter?.visibility = View.INVISIBLE
                }

                // Only the click path passes true, letting the scroll view collapse whichever
                // other item is open.
                if (canCollapseLast && scrollView is CoordinatorScrollView) {
                    (scrollView as CoordinatorScrollView).collapseLastOpenItem(this@ExpandableTextView)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
                // Do nothing
            }

            override fun onAnimationStart(animation: Animation) {
                applyAlphaAnimation(tv, animAlphaStart)
            }
        })

        // Any running animation is dropped before the new one starts from the current height.
        clearAnimation()
        startAnimation(animation)
    }

    /**
     * Getter for the resulting text content
     *
     * @return String full text value
     */
    val text: CharSequence
        get() = if (tv == null) "" else tv!!.text

    /**
     * To be used in the Adapter to inform which state the TextView has
     *
     * @return true if the textView is collapsed
     */
    fun isCollapsed(): Boolean {
        return isCollapsed
    }

    /**
     * Toggle the expand and collapse state
     */
    override fun onClick(v: View) {
        // Walks up the parents of the clicked view until a CoordinatorScrollView is reached.
        scrollView = v
        do {
            scrollView = scrollView!!.parent as View // Find the scroll view to operate over
        } while (scrollView !is CoordinatorScrollView)
        expandOrCollapse(true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViews()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true sends touches to this container instead of its children, so clicks are
        // ignored mid-animation.
        return animating // Do not allow touch events during animation
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // If this TextView is to be recalculated, reset the maximum lines
        if (relayout && visibility != GONE) {
            relayout = false

            // Temporarily set the text view to have no maximum of lines
            tv?.maxLines = Integer.MAX_VALUE

            // Remeasure with the new params
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            // If the number of lines is equal to or less than the max, use the original heights (this TV will act like normal text)
            val lineCount = tv!!.lineCount
            // Short text keeps unlimited lines and acts as plain text, so collapsedHeight is not
            // updated.
            if (lineCount <= maxCollapsedLines) {
                return
            }

            // Lock in these new heights so we can swap between them
            textHeightWithMaxLines = getRealTextViewHeight(tv!!)

            // Finally, set the max lines to what we expect
            if (isCollapsed) {
                tv?.maxLines = maxCollapsedLines
            }

            // Force this view to remeasure with the current settings
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            // Lock in the collapsed height and the space left below the text
            if (isCollapsed) {
                // Posted because height and tv.height hold real values only after layout, not
                // during measure.
                tv?.post { marginBetweenTxtAndBottom = height - tv!!.height }
                // The measured height with maxCollapsedLines applied becomes the target when
                // collapsing.
                collapsedHeight = measuredHeight
            }
        } else {
            // Default case, just enforce what we're given
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /* Enforces vertical layout */
    override fun setOrientation(orientation: Int) {
        // A horizontal orientation, including one from XML, throws IllegalArgumentException.
        require(orientation != HORIZONTAL) { "ExpandableTextView only supports Vertical Orientation." }
        super.setOrientation(orientation)
    }

    /**
     * Allows a forced relayout of the textView while in collapse mode
     *
     * @param text String full TextView value
     */
    fun setText(text: CharSequence?) {
        relayout = true
        tv?.text = text
        // Empty or null text hides the whole container.
        visibility = if (TextUtils.isEmpty(text)) GONE else VISIBLE
    }

    // TODO add Title functionality
    /**
     * Allows a forced relayout of the titleTextView
     * @param text String full TextView value
     */
    fun setTitle(text: CharSequence?) {
        relayout = true
        title?.text = text
    }

    companion object {
        private val TAG = ExpandableTextView::class.java.simpleName

        /* The default animation duration in milliseconds */
        private const val DEFAULT_ANIM_DURATION = 300

        /* The default starting opacity of the text during the animation */
        private const val DEFAULT_ANIM_ALPHA_START = 0.7f

        private fun isPostHoneycomb(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
        }

        private fun isPostLolipop(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        }

        private fun applyAlphaAnimation(view: View?, alpha: Float) {
            if (isPostHoneycomb()) {
                view?.alpha = alpha
            } else {
                // Before Honeycomb, a zero-length AlphaAnimation with fillAfter holds the alpha.
                val alphaAnimation = AlphaAnimation(alpha, alpha)
                alphaAnimation.duration = 0
                alphaAnimation.fillAfter = true
                view?.startAnimation(alphaAnimation)
            }
        }

        /**
         * This is the true height of the text contained within the TextView. Use this instead of getHeight();
         *
         * @param tv to measure
         * @return the height of the text within this TextView
         */
        private fun getRealTextViewHeight(tv: TextView): Int {
            // Needs a non-null layout, so it is called only after measuring. The bottom of the
            // last line plus compound padding gives the full text height.
            var textHeight = tv.layout.getLineTop(tv.lineCount)
            textHeight += tv.compoundPaddingTop + tv.compoundPaddingBottom
            return textHeight
        }
    }
}
