/*
 * Shows a local-area panel only when no non-blank postcode is stored, with a search field that
 * navigates elsewhere, an expander that toggles the parent container, and an optional divider.
 * MELocalFrame holds the params and text styling, while Factory and ViewHolderFactory register it
 * under one type key so the framework builds the frame and inflates its layout. ViewHolder binds
 * the views and subscribes to the frame's event bus. The expanded state lives in a companion flag
 * shared by every instance. Expander clicks flip that flag, and onAppear and onDisappear broadcast
 * it so the subscription can rotate the icon and reshape the corners.
 */
package com.news.metroreel.frame

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.news.c3po.UserPreference
import com.news.metroreel.MERouter
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.metroreel.util.isNULLOrBlank
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.util.color.ColorParserImpl
import com.news.screens.util.extensions.ContextExtension
import com.sylavel.newscomau.app.frames.MEDivider
import com.sylavel.newskit.data.api.model.DividerFrameParams
import com.sylavel.newskit.frame.DebouncedOnClickListener
import com.sylavel.newskit.frame.DividerView

import timber.log.Timber

class MELocalFrame(context: Context, meLocalFrameParams: MELocalFrameParams) :
    Frame<MELocalFrameParams>(context, meLocalFrameParams) {

    companion object {
        /**
         * Single type key returned by viewType, Factory.typeKey and
         * ViewHolderFactory.getViewTypes, so all three must stay equal for the frame to find its
         * holder.
         */
        private const val STYLE_MELOCAL = "metrosLocal"
        /**
         * Because this sits in the companion, it is one flag for the whole process, not one per
         * frame or holder. It starts false and is changed only by the expander button click.
         */
        private var isExpanded = false
    }

    /**
     * The search field and expander titles are reached through safe calls, so a missing search
     * field or expander passes null rather than throwing.
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(params.label, textStyles)
        applyTextStylesToText(params.title, textStyles)
        applyTextStylesToText(params.searchField?.title, textStyles)
        applyTextStylesToText(params.expander?.title, textStyles)
    }

    override val viewType: String get() = STYLE_MELOCAL

    class Factory : FrameFactory<MELocalFrameParams> {
        override fun make(context: Context, params: MELocalFrameParams) = MELocalFrame(context, params)
        override fun paramClass() = MELocalFrameParams::class.java
        override fun typeKey() = STYLE_MELOCAL
    }

    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolderRegistry.FrameViewHolder<*>> {
        override fun getViewTypes() = arrayOf(STYLE_MELOCAL)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?):
                FrameViewHolderRegistry.FrameViewHolder<*> {
            // attachToRoot is false, leaving it to the parent container to add the view.
            val v = inflater.inflate(R.layout.frame_local, parent, false)
            return ViewHolder(v)
        }
    }

    /**
     * Views are looked up once per inflated layout and reused across every later bind of this
     * holder.
     */
    internal class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<MELocalFrame>(itemView) {
        private val layout = itemView.findViewById<ConstraintLayout>(R.id.frame_local)
        private val titleTextView: TextView = itemView.findViewById(R.id.title_text_view)
        private val searchLayout = itemView.findViewById<FrameLayout>(R.id.search_field_layout)
        private val labelTextView = itemView.findViewById<TextView>(R.id.label_text_view)
        private val searchImageView = itemView.findViewById<ImageView>(R.id.local_image_view)
        private val searchFieldTextView = itemView.findViewById<TextView>(R.id.search_field_text_view)
        private val dividerLayout = itemView.findViewById<LinearLayout>(R.id.local_divider_layout)
        private val expanderTextView = itemView.findViewById<TextView>(R.id.local_expander_text_view)
        private val expanderImageView = itemView.findViewById<ImageView>(R.id.local_expander_image_view)
        private val expandableButton = itemView.findViewById<Button>(R.id.local_expander_button)
        /**
         * Holds the disposer for the previous bind's event bus subscription. The next bind runs it
         * first, so a reused holder does not stack several handlers for the same event.
         */
        private var disposeExpandSubscription: (() -> Unit)? = null
        /**
         * Tracks the divider added by the last bind so the next bind can remove it and dividers do
         * not accumulate in dividerLayout.
         */
        private var addedDividerView: View? = null

        /**
         * Always animates from an explicit start value: 0 to 180 degrees when expanding and 180 to
         * 0 when collapsing. Repeated events with the same state therefore replay the same
         * animation instead of toggling the icon.
         */
        private fun rotateExpanderIcon(isExpanded: Boolean) {
            val rotationValue = if (isExpanded) {
                floatArrayOf(0f, 180f)
            } else {
                floatArrayOf(180f, 0f)
            }
            ObjectAnimator.ofFloat(expanderImageView, "rotation", *rotationValue).start()
        }

        /**
         * GradientDrawable.cornerRadii takes four x/y pairs in the order top-left, top-right,
         * bottom-right, bottom-left. The first four values therefore round the top corners and the
         * last four the bottom ones.
         */
        private fun setCollapsibleFrameBackground(
            gradientBg: MELocalFrameParams.GradientBg,
            cornerRadius: MELocalFrameParams.CornerRadius,
            context: Context
        ) {
            val orientation = if (gradientBg.isHorizontal) GradientDrawable.Orientation.LEFT_RIGHT
            else GradientDrawable.Orientation.TOP_BOTTOM
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // nothing here catches it.
            val colorInt = IntArray(gradientBg.colors.size)
            for ((i, color) in gradientBg.colors.withIndex()) {
                colorInt[i] = Color.parseColor(color)
            }
            val gradientDrawable = GradientDrawable(orientation, colorInt)
            val topPx = ContextExtension.dpToPx(context, cornerRadius.top).toFloat()
            val bottomPx = ContextExtension.dpToPx(context, cornerRadius.bottom).toFloat()
            val radius = floatArrayOf(topPx, topPx, topPx, topPx, bottomPx, bottomPx, bottomPx, bottomPx)
            gradientDrawable.cornerRadii = radius
            layout.background = gradientDrawable
        }

        /**
         * Writes the same layout background as setCollapsibleFrameBackground, so whichever runs
         * last decides the shape.
         */
        private fun setTopFrameBackground(
            gradientBg: MELocalFrameParams.GradientBg,
            cornerRadius: MELocalFrameParams.CornerRadius,
            expandedCornerRadius: MELocalFrameParams.CornerRadius,
            isExpanded: Boolean,
            context: Context
        ) {
            val orientation = if (gradientBg.isHorizontal) GradientDrawable.Orientation.LEFT_RIGHT
            else GradientDrawable.Orientation.TOP_BOTTOM
            val colorInt = IntArray(gradientBg.colors.size)
            for ((i, color) in gradientBg.colors.withIndex()) {
                colorInt[i] = Color.parseColor(color)
            }
            val gradientDrawable = GradientDrawable(orientation, colorInt)
            // When collapsed, the single topAndBottom radius rounds all four corners. When
            // expanded, expandedCornerRadius gives separate top and bottom radii, using the same
            // x/y pair order as the collapsible background.
            if (!isExpanded) {
                val topAndBottomPx = ContextExtension.dpToPx(context, cornerRadius.topAndBottom).toFloat()
                val radius = floatArrayOf(
                    topAndBottomPx, topAndBottomPx, topAndBottomPx, topAndBottomPx,
                    topAndBottomPx, topAndBottomPx, topAndBottomPx, topAndBottomPx
                )
                gradientDrawable.cornerRadii = radius
            } else {
                val topPx = ContextExtension.dpToPx(context, expandedCornerRadius.top).toFloat()
                val bottomPx = ContextExtension.dpToPx(context, expandedCornerRadius.bottom).toFloat()
                val radius = floatArrayOf(
                    topPx, topPx, topPx, topPx,
                    bottomPx, bottomPx, bottomPx, bottomPx
                )
                gradientDrawable.cornerRadii = radius
            }
            layout.background = gradientDrawable
        }

        /**
         * Draws the background from gradient and cornerRadius alone, then sends the shared flag.
         * When expandedCornerRadius is also set, the subscription from bind immediately replaces
         * that background with the state-specific one.
         */
        override fun onAppear() {
            super.onAppear()
            frame?.params?.gradient?.let { gradientBg ->
                frame?.params?.cornerRadius?.let { cornerRadius ->
                    setCollapsibleFrameBackground(gradientBg, cornerRadius, itemView.context)
                }
            }
            frame?.eventBus?.send(LocalFrameExpandEvent(isExpanded))
        }

        override fun onDisappear() {
            super.onDisappear()
            // Rebroadcasts the shared flag so any subscriber sees the current state when this
            // frame leaves the screen.
            frame?.eventBus?.send(LocalFrameExpandEvent(isExpanded))
        }

        override fun bind(frame: MELocalFrame) {
            super.bind(frame)
            // Disposal happens before the postcode check, so even a holder that is about to be
            // hidden stops reacting to expand events.
            disposeExpandSubscription?.invoke()
            disposeExpandSubscription = null
            // Casting to MEApp throws ClassCastException if the application class is anything
            // else. The preference value may be null, which is treated like having no postcode.
            val preference = itemView.context.applicationContext as MEApp
            val userPreference: UserPreference? = preference.userPreference.value
            val postcode: String? = userPreference?.postcode
            // When a postcode is stored, the whole layout is hidden and bind returns before any
            // listener, subscription or divider work.
            if (postcode != null && !postcode.isNULLOrBlank()) {
                layout.visibility = View.GONE
                return
            } else
                layout.visibility = View.VISIBLE

            val params = frame.params
            params.title?.let { bindTextView(titleTextView, it) }
            val label = params.label
            val searchField = params.searchField
            val expander = params.expander
            // The label, search field and expander are required together. If any one is missing,
            // the else branch hides all of these views.
            if (label != null && searchField != null && expander != null) {
                // NORMAL frees the label's end constraint and stretches the title and search box.
                // CENTER pins the label to both parent edges and fixes the title at 440 dp and the
                // search box at 338 dp. Any other style leaves whatever layout params a previous
                // bind set.
                when (params.style) {
                    MELocalFrameParams.STYLE.NORMAL -> {
                        (labelTextView.layoutParams as ConstraintLayout.LayoutParams).endToEnd =
                            ConstraintSet.UNSET
                        (titleTextView.layoutParams as ConstraintLayout.LayoutParams).width =
                            ConstraintLayout.LayoutParams.MATCH_PARENT
                        (searchLayout.layoutParams as ConstraintLayout.LayoutParams).width =
                            ConstraintLayout.LayoutParams.MATCH_PARENT
                    }
                    MELocalFrameParams.STYLE.CENTER -> {
                        (labelTextView.layoutParams as ConstraintLayout.LayoutParams).endToEnd =
                            ConstraintSet.PARENT_ID
                        (titleTextView.layoutParams as ConstraintLayout.LayoutParams).width =
                            ContextExtension.dpToPx(searchLayout.context, 440).toInt()
                        (searchLayout.layoutParams as ConstraintLayout.LayoutParams).width =
                            ContextExtension.dpToPx(searchLayout.context, 338).toInt()
                    }
                    else -> {
                    }
                }

                // Visibility is restored explicitly because an earlier bind of this reused holder
                // may have taken the hiding branch.
                bindTextView(labelTextView, label)
                labelTextView.visibility = View.VISIBLE
                dividerLayout.visibility = View.VISIBLE
                expanderImageView.visibility = View.VISIBLE
                expanderTextView.visibility = View.VISIBLE
                expandableButton.visibility = View.VISIBLE
                searchLayout.visibility = View.VISIBLE
                val icon = searchField.icon
                val title = searchField.title
                if (icon != null && title != null) {
                    frame.imageLoader.loadInto(icon, searchImageView)
                    bindTextView(searchFieldTextView, title)
                }
                // Navigation is read from frame.params at click time, and nothing happens when it
                // is null. The router must be an MERouter or the cast throws.
                searchLayout.setOnClickListener(object : DebouncedOnClickListener() {
                    override fun onDebouncedClick(v: View) {
                        val navigation = frame.params.navigation
                        if (navigation != null) {
                            (frame.router as MERouter).handleNavigation(frame.context, navigation, colorStyles)
                        }
                    }
                })
                val expanderIcon = expander.icon
                val expanderTitle = expander.title
                if (expanderIcon != null && expanderTitle != null) {
                    frame.imageLoader.loadInto(expanderIcon, expanderImageView)
                    bindTextView(expanderTextView, expanderTitle)
                }
                val gradientBg = params.gradient
                val cornerRadius = params.cornerRadius
                val expandedCornerRadius = params.expandedCornerRadius
                // The first background is always drawn collapsed, whatever the shared flag says.
                // The event sent from onAppear then brings it in line.
                if (gradientBg != null && cornerRadius != null && expandedCornerRadius != null) {
                    setTopFrameBackground(
                        gradientBg,
                        cornerRadius,
                        expandedCornerRadius,
                        false,
                        itemView.context
                    )
                }
                // The icon rotation sits inside the params check, so a frame without gradient,
                // cornerRadius and expandedCornerRadius never rotates its expander icon.
                val expandSubscription = frame.eventBus.observable().subscribe { event ->
                    if (event is LocalFrameExpandEvent) {
                        val gradientBg = params.gradient
                        val cornerRadius = params.cornerRadius
                        val expandedCornerRadius = params.expandedCornerRadius
                        if (gradientBg != null && cornerRadius != null && expandedCornerRadius != null) {
                            rotateExpanderIcon(event.isExpanded)
                            setTopFrameBackground(
                                gradientBg,
                                cornerRadius,
                                expandedCornerRadius,
                                event.isExpanded,
                                itemView.context
                            )
                        }
                    }
                }
                // Stored as a lambda so the next bind can dispose the subscription without keeping
                // its type.
                disposeExpandSubscription = { expandSubscription.dispose() }

                expandableButton.setOnClickListener {
                    try {
                        // The flag is flipped before the reflection, so if the field lookup fails
                        // it stays flipped even though the container did not change. The click
                        // sends no event itself, so the icon and corners update only when an event
                        // arrives.
                        isExpanded = !isExpanded
                        // The parent container keeps its expand/collapse action in a private field
                        val collapsibleActionField =
                            itemView.parent.javaClass.getDeclaredField("collapsibleAction")
                        collapsibleActionField.isAccessible = true
                        // Only NoSuchFieldException is caught. A null parent, or a field value
                        // that is not a Runnable, still throws out of the click.
                        val collapsibleAction = collapsibleActionField.get(itemView.parent)
                        (collapsibleAction as Runnable).run()
                    } catch (e: NoSuchFieldException) {
                        Timber.e(e)
                    }
                }
            } else {
                // Hides every view whose content depends on the label, search field and expander,
                // leaving only the title.
                labelTextView.visibility = View.GONE
                searchLayout.visibility = View.GONE
                dividerLayout.visibility = View.GONE
                expanderImageView.visibility = View.GONE
                expanderTextView.visibility = View.GONE
                expandableButton.visibility = View.GONE
            }
            // Runs on every bind that gets past the postcode check, so a divider removed from the
            // params disappears from a reused holder.
            addedDividerView?.let { dividerLayout.removeView(it) }
            addedDividerView = null
            val divider: MEDivider? = params.divider
            if (divider != null) {
                val paint = Paint()
                // Falls back to black when the divider has no color.
                paint.color = ColorParserImpl.parse(divider.color ?: "#000")
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = ContextExtension.dpToPx(itemView.context, divider.width).toFloat()
                when (divider.style) {
                    DividerFrameParams.StrokeStyle.DASHED -> {
                        // Draws 32 px dashes with 32 px gaps, and the phase of 16 starts the
                        // pattern halfway into the first dash.
                        paint.pathEffect = DashPathEffect(floatArrayOf(32f, 32f), 16f)
                    }
                    DividerFrameParams.StrokeStyle.DOTTED -> {
                        val pathDash = Path()
                        // Each dot is a circle whose diameter equals the stroke width, stamped
                        // every two stroke widths. For example, a 4 px stroke gives radius-2 dots
                        // every 8 px, leaving a 4 px gap between them.
                        pathDash.addCircle(0f, 0f, paint.strokeWidth / 2, Path.Direction.CW)
                        paint.pathEffect = PathDashPathEffect(
                            pathDash, paint.strokeWidth * 2,
                            paint.strokeWidth, PathDashPathEffect.Style.TRANSLATE
                        )
                    }
                    else -> {
                    }
                }
                val dividerView = DividerView(itemView.context, paint)
                dividerView.setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
                // The view is exactly as tall as the stroke, truncated to whole pixels, and spans
                // the full width of dividerLayout.
                dividerView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    paint.strokeWidth.toInt()
                )
                dividerLayout.addView(dividerView)
                addedDividerView = dividerView
            }
        }

        override fun needsLifeCycle() = true
    }
}
