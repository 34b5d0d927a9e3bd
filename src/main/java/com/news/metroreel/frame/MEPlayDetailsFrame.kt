/*
 * Renders a play-details card: a statistic line, a circular bubble statistic and a description
 * inside a container whose color, corner radii and padding come from MEPlayDetailsFrameParams.
 * Factory turns params into a frame under the "playDetails" key, ViewHolderFactory inflates the
 * card layout, and the view holder's bind styles the container and bubble before writing the three
 * texts. Inside bind, the highlight color step must come before the corner step, because it
 * creates the drawable whose corners are then rounded. setFrameTextStyle applies text styles to
 * the same three text params that bind later displays.
 */
package com.news.metroreel.frame

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.news.metroreel.R
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.util.extensions.ContextExtension

open class MEPlayDetailsFrame(
    context: Context,
    frameParams: MEPlayDetailsFrameParams
) : Frame<MEPlayDetailsFrameParams>(context, frameParams) {
    companion object {
        /**
         * Evaluates to "MEPlayDetailsFrame.VIEW_TYPE". The frame's viewType and the layout map
         * both use it, so the view type a frame reports always resolves to the card layout.
         */
        val VIEW_TYPE_DEFAULT = "MEPlayDetailsFrame" + ".VIEW_TYPE"
        /**
         * Returned by Factory.typeKey as the key that links this frame type to its params class.
         */
        const val FRAME_FACTORY_TYPE_KEY = "playDetails"
        /**
         * The map has one entry, so getViewTypes reports exactly one view type.
         */
        val VIEW_TYPE_LAYOUT_MAP: Map<String, Int> = mapOf(
            Pair(
                VIEW_TYPE_DEFAULT,
                R.layout.metros_frame_playdetails
            )
        )
    }

    class Factory : FrameFactory<MEPlayDetailsFrameParams> {
        override fun make(context: Context, params: MEPlayDetailsFrameParams): Frame<MEPlayDetailsFrameParams> {
            return MEPlayDetailsFrame(context, params)
        }

        override fun paramClass(): Class<MEPlayDetailsFrameParams> {
            return MEPlayDetailsFrameParams::class.java
        }

        override fun typeKey(): String {
            return FRAME_FACTORY_TYPE_KEY
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<MEPlayDetailsFrameViewHolder> {
        override fun getViewTypes(): Array<String> {
            return VIEW_TYPE_LAYOUT_MAP.keys.toTypedArray()
        }

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String?
        ): MEPlayDetailsFrameViewHolder {
            val view =
                inflater.inflate(getLayoutId(viewTypeId), parent, false)
            return MEPlayDetailsFrameViewHolder(view)
        }

        /**
         * A null or unknown viewTypeId falls back to the same card layout, so inflation never
         * lacks a layout id.
         */
        fun getLayoutId(viewTypeId: String?): Int {
            return VIEW_TYPE_LAYOUT_MAP[viewTypeId]
                ?: R.layout.metros_frame_playdetails
        }
    }

    open class MEPlayDetailsFrameViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<MEPlayDetailsFrame>(itemView) {
        /**
         * The !! makes construction throw if the inflated layout lacks any of these four ids.
         */
        private val overTextView: TextView = itemView.findViewById(R.id.statistic_textview)!!
        private val bubbleTextView: TextView = itemView.findViewById(R.id.roundstatistic_textview)!!
        private val descriptionTextView: TextView = itemView.findViewById(R.id.description_textview)!!
        private val contentContainerLayout: ViewGroup = itemView.findViewById(R.id.play_details_content_layout)!!

        private val context: Context = itemView.context
        /**
         * Assigned only when a highlight color is present. setupCornerRadius checks isInitialized,
         * because reading it unassigned would throw.
         */
        private lateinit var contentContainerBackgroundDrawable: GradientDrawable
        /**
         * Replaced with a new oval drawable on each bind that supplies a bubble background color.
         */
        private var bubbleBackgroundDrawable: GradientDrawable? = null

        override fun bind(frame: MEPlayDetailsFrame) {
            super.bind(frame)

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as a color name it does not know.
            frame.params.highlightColor?.let { color ->
                contentContainerBackgroundDrawable = GradientDrawable()
                contentContainerLayout.background = contentContainerBackgroundDrawable

                (contentContainerLayout.background as GradientDrawable).apply {
                    val parsedColor = Color.parseColor(color)
                    // Passing the same color twice makes the gradient a solid fill.
                    colors = intArrayOf(parsedColor, parsedColor)
                }
            }

            frame.params.cornerRadius?.let { cornerRadius ->
                setupCornerRadius(cornerRadius, context)
            }

            // Padding values are in dp and are converted to pixels per side, so 12 dp becomes 36
            // px on a 3x density screen.
            frame.params.contentPadding?.let { contentPadding ->
                contentContainerLayout.setPadding(
                    ContextExtension.dpToPx(context, contentPadding.left),
                    ContextExtension.dpToPx(context, contentPadding.top),
                    ContextExtension.dpToPx(context, contentPadding.right),
                    ContextExtension.dpToPx(context, contentPadding.bottom)
                )
            }

            frame.params.roundStatistic?.backgroundColor?.let { bubbleBackgroundColor ->
                bubbleBackgroundDrawable = GradientDrawable()
                bubbleTextView.let { textView ->
                    textView.background = bubbleBackgroundDrawable
                    (textView.background as GradientDrawable).apply {
                        // With OVAL and a solid fill, the bubble appears as a colored circle or
                        // ellipse behind its text, depending on the view's size.
                        shape = GradientDrawable.OVAL
                        val parsedColor = Color.parseColor(bubbleBackgroundColor)
                        colors = intArrayOf(parsedColor, parsedColor)
                    }
                }
            }

            // Only positive margins override the layout's defaults
            frame.params.roundStatistic?.let { statistic ->
                val lp = bubbleTextView.layoutParams as ViewGroup.MarginLayoutParams
                // Each side is checked on its own. Margins of top = 6 and left = 0 change only
                // topMargin, to dpToPx(6).
                statistic.margins.top?.takeIf { it > 0 }?.let {
                    lp.topMargin = ContextExtension.dpToPx(context, it)
                }
                statistic.margins.right?.takeIf { it > 0 }?.let {
                    lp.rightMargin = ContextExtension.dpToPx(context, it)
                }
                statistic.margins.bottom?.takeIf { it > 0 }?.let {
                    lp.bottomMargin = ContextExtension.dpToPx(context, it)
                }
                statistic.margins.left?.takeIf{ it > 0}?.let {
                    lp.leftMargin = ContextExtension.dpToPx(context, it)
                }
            }

            // Each text is bound only when its param is non-null. A missing one leaves that
            // TextView as it already was.
            frame.params.statistic?.let { statistic ->
                bindTextView(overTextView, statistic)
            }

            frame.params.roundStatistic?.content?.let { content ->
                bindTextView(bubbleTextView, content)
            }

            frame.params.description?.let { description ->
                bindTextView(descriptionTextView, description)
            }
        }

        /**
         * Must run after the highlightColor step, which is the only place
         * contentContainerBackgroundDrawable is assigned; without it, there is no drawable to
         * round and the corner radii are skipped.
         */
        private fun setupCornerRadius(cornerRadius: MEPlayDetailsFrameParams.CornerRadius, context: Context) {
            if (!::contentContainerBackgroundDrawable.isInitialized) return

            // A positive topAndBottom overrides both separate values. With topAndBottom = 0, top =
            // 8 and bottom = 4, the top corners use dpToPx(8) and the bottom corners use
            // dpToPx(4).
            val topRadius = if (cornerRadius.topAndBottom > 0) {
                    ContextExtension.dpToPx(context, cornerRadius.topAndBottom).toFloat()
                } else {
                    ContextExtension.dpToPx(context, cornerRadius.top).toFloat()
                }

            val bottomRadius = if (cornerRadius.topAndBottom > 0) {
                ContextExtension.dpToPx(context, cornerRadius.topAndBottom).toFloat()
            } else {
                ContextExtension.dpToPx(context, cornerRadius.bottom).toFloat()
            }

            // GradientDrawable reads these as x/y pairs for the top-left, top-right, bottom-right
            // and bottom-left corners. The first four values therefore round the top edge, and the
            // last four round the bottom edge.
            contentContainerBackgroundDrawable.cornerRadii = floatArrayOf(
                topRadius, topRadius,
                topRadius, topRadius,
                bottomRadius, bottomRadius,
                bottomRadius, bottomRadius,
            )

            // Reassigns the same drawable as the background after its radii change.
            contentContainerLayout.background = contentContainerBackgroundDrawable
        }
    }

    /**
     * Same key as in VIEW_TYPE_LAYOUT_MAP, so ViewHolderFactory.getLayoutId finds the card layout
     * for every frame of this class.
     */
    override val viewType: String = VIEW_TYPE_DEFAULT

    /**
     * Styles the statistic, the bubble content and the description, the same three objects that
     * bind passes to bindTextView. A null one is skipped.
     */
    override fun setFrameTextStyle() {
        params.statistic?.let { applyTextStylesToText(it, textStyles) }
        params.roundStatistic?.content?.let { applyTextStylesToText(it, textStyles) }
        params.description?.let { applyTextStylesToText(it, textStyles) }
    }

}
