/*
 * Renders a horizontally scrolling row of tappable tag labels, one label per configured item. The
 * Factory builds the frame from its params under TYPE_KEY, and ViewHolderFactory creates a
 * HorizontalScrollView that holds a single LinearLayout. ViewHolder.bind clears that row and adds
 * one text view for each item. A label gets a rounded, coloured pill only when its title style has
 * a background colour and the params carry a tagStyle. A tap goes through the frame's router,
 * which must be an MERouter.
 */
package com.news.metroreel.frame

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.get
import com.news.metroreel.MERouter
import com.news.metroreel.ui.widget.NoFontPaddingTextView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.util.extensions.ContextExtension

internal class MESubSectionTagsFrame(context: Context, params: MESubSectionTagsFrameParams) :
        Frame<MESubSectionTagsFrameParams>(context, params) {

    /**
     * The class's simple name serves as the view type and is also what
     * ViewHolderFactory.getViewTypes returns, which pairs this frame with its holder; it is
     * separate from TYPE_KEY.
     */
    override val viewType: String = STYLE

    override fun setFrameTextStyle() {
        // Styles each item's title with the frame's text styles; a null items list styles nothing.
        params.items?.forEach { applyTextStylesToText(it.title, textStyles) }
    }

    internal class Factory : FrameFactory<MESubSectionTagsFrameParams> {

        override fun typeKey(): String = TYPE_KEY

        override fun make(context: Context, params: MESubSectionTagsFrameParams): MESubSectionTagsFrame =
                MESubSectionTagsFrame(context, params)

        override fun paramClass(): Class<MESubSectionTagsFrameParams> = MESubSectionTagsFrameParams::class.java
    }

    internal class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolderRegistry.FrameViewHolder<*>> {
        override fun getViewTypes(): Array<String> = arrayOf(STYLE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): FrameViewHolderRegistry.FrameViewHolder<*> {
            val container = HorizontalScrollView(parent.context).apply {
                isHorizontalScrollBarEnabled = false
                // This LinearLayout is the scroll view's only child, and bind later fetches it by
                // index 0.
                addView(LinearLayout(parent.context))
            }
            return ViewHolder(container)
        }
    }

    class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<MESubSectionTagsFrame>(itemView) {

        override fun bind(frame: MESubSectionTagsFrame) {
            super.bind(frame)
            // Index 0 of the scroll view is the LinearLayout added in makeViewHolder.
            val container = (itemView as HorizontalScrollView)[0] as LinearLayout
            // Holders are recycled, so without this clear each bind would add the new tags after
            // the labels from the previous frame.
            container.removeAllViews()

            frame.params.items?.forEach { item ->
                // Show text
                val textView = NoFontPaddingTextView(container.context).apply {
                    // The view is added before it is styled so that its layoutParams are already
                    // LinearLayout.LayoutParams when the margins are set below.
                    container.addView(this)
                }

                item.title?.let { itemTitle ->
                    itemTitle.selectable = false
                    bindTextView(textView, itemTitle)

                    val backgroundColor = itemTitle.textStyle?.backgroundColor
                    val pillStyle = frame.params.tagStyle
                    // If either value is null, the label keeps its default background and margins.
                    if (backgroundColor != null && pillStyle != null) {
                        // Show rounded corner colored background
                        val background = GradientDrawable().apply {
                            val color = Color.parseColor(backgroundColor)
                            // Using the same colour at both gradient stops gives a solid fill.
                            colors = intArrayOf(color, color)
                            // The corner radius is given in dp and converted to pixels for the
                            // drawable.
                            cornerRadius = ContextExtension.dpToPx(itemView.context, pillStyle.cornerRadius).toFloat()
                        }
                        textView.background = background

                        // Set margins if exists
                        pillStyle.margins?.let { margins ->
                            val layoutParams = textView.layoutParams as LinearLayout.LayoutParams
                            layoutParams.leftMargin = ContextExtension.dpToPx(textView.context, margins.left)
                            layoutParams.topMargin = ContextExtension.dpToPx(textView.context, margins.top)
                            layoutParams.rightMargin = ContextExtension.dpToPx(textView.context, margins.right)
                            layoutParams.bottomMargin = ContextExtension.dpToPx(textView.context, margins.bottom)
                        }
                    }
                }

                // Triggers navigation
                textView.setOnClickListener {
                    // An item without navigation still gets a click listener, but a tap does
                    // nothing.
                    item.navigation?.let {
                        (frame.router as MERouter).handleNavigation(
                                frame.context,
                                it,
                                colorStyles
                        )
                    }
                }

                // Set ripple effect
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // View.foreground needs API 23 (M), so on older devices the labels get no
                    // ripple.
                    val touchRipple = TypedValue().apply {
                        textView.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)
                    }
                    textView.foreground = textView.context.getDrawable(touchRipple.resourceId)
                }
            }
        }
    }

    companion object {
        private val STYLE = MESubSectionTagsFrame::class.java.simpleName
        /**
         * Factory.typeKey returns this key to match incoming frame data to this frame type.
         */
        private const val TYPE_KEY = "metrosSubSectionTags"
    }
}
