/*
 * Shows a tappable card button for comments and, on a debounced tap, routes to a comments screen.
 * Factory builds the frame from MECommentsButtonFrameParams under the type key. ViewHolderFactory
 * inflates the layout for that same key, and ViewHolder.bind applies the tint, text, elevation,
 * margins and click handler. One string constant serves as the frame's viewType, the factory key
 * and the view holder type, which keeps them matched.
 */
package com.news.metroreel.comments.frames

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.news.metroreel.R
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder
import com.news.screens.util.color.ColorParserImpl
import com.sylavel.newskit.frame.DebouncedOnClickListener

class MECommentsButtonFrame(context: Context, meCommentsButtonFrameParams: MECommentsButtonFrameParams) :
    com.news.screens.frames.Frame<MECommentsButtonFrameParams>(context, meCommentsButtonFrameParams) {

    companion object {
        /**
         * Returned by viewType, Factory.typeKey and ViewHolderFactory.getViewTypes, so the frame,
         * its parameters and its view holder all resolve through this one value.
         */
        private const val STYLE_MECOMMENTSBUTTON = "metrosCommentsButton"
    }

    override val viewType: String
        get() = STYLE_MECOMMENTSBUTTON

    object Factory: FrameFactory<MECommentsButtonFrameParams> {
        override fun make(context: Context, params: MECommentsButtonFrameParams): MECommentsButtonFrame {
            return MECommentsButtonFrame(context, params)
        }

        override fun paramClass(): Class<MECommentsButtonFrameParams> {
            return MECommentsButtonFrameParams::class.java
        }

        override fun typeKey(): String {
            return STYLE_MECOMMENTSBUTTON
        }
    }

    object ViewHolderFactory: FrameViewHolderFactory<FrameViewHolder<*>> {
        override fun getViewTypes(): Array<String> {
            return arrayOf(STYLE_MECOMMENTSBUTTON)
        }

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): FrameViewHolder<*> {
            // Passes attachToRoot false so the parent only supplies layout params and the list
            // attaches the view itself.
            val view = inflater.inflate(R.layout.frame_comments_button, parent, false)
            return ViewHolder(view)
        }
    }

    private class ViewHolder(itemView: View): FrameViewHolder<MECommentsButtonFrame>(itemView) {
        private val tvButtonText: TextView = itemView.findViewById(R.id.button_text)
        private val cvCommentsButton: CardView = itemView.findViewById(R.id.comments_button_card_view)

        override fun bind(frame: MECommentsButtonFrame) {
            super.bind(frame)

            // Mutates the background before tinting so the tint does not spread to other views
            // that share the same drawable state. When buttonColor is null, the tint falls back to
            // the water-blue resource color.
            tvButtonText.background = DrawableCompat.wrap(tvButtonText.background.mutate()).apply {
                DrawableCompat.setTint(this, frame.params.buttonColor?.let {
                    ColorParserImpl.parse(it)
                } ?: ResourcesCompat.getColor(itemView.context.resources, R.color.na_water_blue, null))
            }

            // When buttonText is null, nothing is bound, so the view keeps whatever text it
            // already had.
            frame.params.buttonText?.let { bindTextView(tvButtonText, it) }

            frame.params.elevation?.let {
                // The Int is used directly as the elevation value in pixels, with no dp
                // conversion.
                cvCommentsButton.elevation = it.toFloat()
            }

            (cvCommentsButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Applies the frame's horizontal margins to the card's existing layout params in
                // place.
                leftMargin = frame.leftMargin
                rightMargin = frame.rightMargin
            }

            // The debounced listener drops rapid repeat taps, so double taps do not open the
            // screen twice.
            cvCommentsButton.setOnClickListener(object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    with(frame.params) {
                        // Opens the comments screen only when both target ids are configured
                        if (screenId != null && theaterId != null) {
                            // screenId is passed both as the only entry of the screen list and as
                            // the target id, together with theaterId and the "comments" string.
                            frame.router.goToScreen(
                                itemView.context,
                                listOf(screenId),
                                this@ViewHolder.colorStyles,
                                screenId,
                                theaterId,
                                "comments",
                                null,
                                null
                            )
                        }
                    }
                }
            })
        }
    }

    override fun setFrameTextStyle() {
        // Applies the frame's text styles to the button text before bind hands it to the view.
        applyTextStylesToText(params.buttonText, textStyles)
    }
}
