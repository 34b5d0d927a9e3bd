/*
 * Shows a frame made of a title and an optional tappable button, built from
 * METitleButtonFrameParams. Factory creates the frame, and ViewHolderFactory inflates the
 * frame_title_button layout, both under one shared type key. When a frame is bound, the ViewHolder
 * writes the title and button text. It then styles the button's background and margins and
 * attaches a debounced click handler that hands the button's navigation to MERouter. Finally it
 * rounds and colours the whole frame's background.
 */
package com.news.metroreel.frame

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.util.extensions.ContextExtension
import com.sylavel.newskit.frame.DebouncedOnClickListener

class METitleButtonFrame(context: Context, meTitleButtonFrameParams: METitleButtonFrameParams) : Frame<METitleButtonFrameParams>(context, meTitleButtonFrameParams) {
    companion object {
        /**
         * One key serves as the frame's viewType, the Factory's typeKey and the
         * ViewHolderFactory's only view type, which ties params, frame and layout together.
         */
        private const val STYLE_METITLEBUTTON = "metrosTitleButton"
    }

    override val viewType: String
        get() {
            return STYLE_METITLEBUTTON
        }

    class Factory : FrameFactory<METitleButtonFrameParams> {
        override fun typeKey(): String {
            return STYLE_METITLEBUTTON
        }

        override fun make(context: Context, params: METitleButtonFrameParams): METitleButtonFrame {
            return METitleButtonFrame(context, params)
        }

        override fun paramClass(): Class<METitleButtonFrameParams> {
            return METitleButtonFrameParams::class.java
        }
    }

    /**
     * Custom ViewHolderFactory that inflates the title button layout and creates its view holder
     */
    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolderRegistry.FrameViewHolder<*>> {
        override fun getViewTypes(): Array<String> {
            return arrayOf(STYLE_METITLEBUTTON)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): FrameViewHolderRegistry.FrameViewHolder<*> {
            val view = inflater.inflate(R.layout.frame_title_button, parent, false)
            return ViewHolder(view)
        }
    }

    /**
     * Applies the shared textStyles to the title and the button text; a null button is skipped by
     * the safe call.
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(params.title, textStyles)
        applyTextStylesToText(params.button?.text, textStyles)
    }

    private class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<METitleButtonFrame>(itemView) {
        /**
         * Each view is looked up once per holder; an id missing from the layout fails at
         * construction, since the fields are declared non-null.
         */
        private val layout: ConstraintLayout = itemView.findViewById(R.id.frame_title_button)
        private val titleTextView: TextView = itemView.findViewById(R.id.local_title_text_view)
        private val changeLocationTextView: TextView = itemView.findViewById(R.id.change_location_text_view)

        // Rounds the top and bottom corners of the frame and fills it with the background colour
        private fun setCornerRadius(cornerRadius: METitleButtonFrameParams.CornerRadius, backgroundColor: String, context: Context) {
            val drawable = GradientDrawable()
            val top = ContextExtension.dpToPx(context, cornerRadius.top).toFloat()
            val bottom = ContextExtension.dpToPx(context, cornerRadius.bottom).toFloat()
            // The array holds four x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so top 8 and bottom 0 round only the upper corners.
            drawable.cornerRadii = floatArrayOf(top, top, top, top, bottom, bottom, bottom, bottom)
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            val color = Color.parseColor(backgroundColor)
            // Giving the same colour as both gradient ends produces a solid fill.
            drawable.setColors(intArrayOf(color, color))
            layout.background = drawable
        }

        override fun bind(frame: METitleButtonFrame) {
            super.bind(frame)
            frame.run {
                params.title?.let { bindTextView(titleTextView, it) }
                params.button?.text?.let { bindTextView(changeLocationTextView, it) }
            }

            val textView = changeLocationTextView
            val button = frame.params.button
            // Without a button, the else branch clears the listener so a reused holder does not
            // keep the handler from an earlier bind.
            if (button != null) {
                button.style?.let { style ->
                    style.backgroundColor?.let { backgroundColor ->
                        val drawable = GradientDrawable()
                        // The button gets one uniform radius, converted from dp to pixels for the
                        // view's display.
                        drawable.cornerRadius = ContextExtension.dpToPx(textView.context, style.cornerRadius).toFloat()
                        val color = Color.parseColor(backgroundColor)
                        drawable.setColors(intArrayOf(color, color))
                        textView.background = drawable
                    }
                    style.margins?.let { margins ->
                        val layoutParams = textView.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.leftMargin = ContextExtension.dpToPx(textView.context, margins.left)
                        layoutParams.topMargin = ContextExtension.dpToPx(textView.context, margins.top)
                        layoutParams.rightMargin = ContextExtension.dpToPx(textView.context, margins.right)
                        layoutParams.bottomMargin = ContextExtension.dpToPx(textView.context, margins.bottom)
                    }
                }
                textView.setOnClickListener(object : DebouncedOnClickListener() {
                    override fun onDebouncedClick(v: View) {
                        // Navigation is read when the click happens, not at bind time; a null
                        // navigation makes the tap do nothing, and a router that is not an
                        // MERouter fails the cast.
                        frame.params.button?.navigation?.let { navigation ->
                            (frame.router as MERouter).handleNavigation(frame.context, navigation, this@ViewHolder.colorStyles)
                        }
                    }
                })
            } else {
                textView.setOnClickListener(null)
            }

            val cornerRadius = frame.params.cornerRadius
            val backgroundColor = frame.params.backgroundColor
            // The frame background is set only when both the radius and the colour are present;
            // otherwise the layout's existing background stays.
            if (cornerRadius != null && backgroundColor != null) {
                setCornerRadius(cornerRadius, backgroundColor, itemView.context)
            }
        }
    }
}
