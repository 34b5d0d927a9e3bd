/*
 * Shows a block quote as a horizontal row: a divider view and a text view that takes the rest of
 * the width. The Factory builds the frame for the "blockquote" key, and the ViewHolderFactory
 * builds the row in code with no layout file. The ViewHolder finds the two views by child
 * position, so they must be added with the divider first and the quote second. On bind the quote
 * text is set or cleared, and the divider is either sized and coloured from the params or hidden.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.util.extensions.dpToPx
import com.sylavel.newskit.data.api.model.BlockQuoteFrameParams

/**
 * Frame showing a block quote, with a vertical divider line at its leading edge when the params
 * give one.
 */
open class BlockQuoteFrame(context: Context, params: BlockQuoteFrameParams) : Frame<BlockQuoteFrameParams>(context, params) {

    override val viewType: String
        get() = VIEW_TYPE_BLOCK_QUOTE

    /**
     * Only the quote text is styled; the divider takes its look from the params in bind.
     */
    override fun setFrameTextStyle() {
        applyTextStylesToText(params.blockquote, textStyles)
    }

    open class Factory : FrameFactory<BlockQuoteFrameParams> {
        override fun make(context: Context, params: BlockQuoteFrameParams) = BlockQuoteFrame(context, params)
        override fun paramClass() = BlockQuoteFrameParams::class.java
        override fun typeKey() = "blockquote"
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE_BLOCK_QUOTE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): ViewHolder {
            val context = parent.context
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The divider starts with zero width, and bind gives it a width or hides it. Its
                // MATCH_PARENT height makes the line as tall as the quote.
                addView(View(context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT))
                // Zero width with weight 1 gives the quote all the width left after the divider
                // and its end margin.
                addView(TextView(context), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            return ViewHolder(layout)
        }
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<BlockQuoteFrame>(itemView) {
        /**
         * Found by index, not by id: index 0 is the divider and index 1 the quote, matching the
         * order used in `makeViewHolder`.
         */
        protected val dividerView: View = (itemView as ViewGroup).getChildAt(0)
        protected val quoteView: TextView = (itemView as ViewGroup).getChildAt(1) as TextView

        override fun bind(frame: BlockQuoteFrame) {
            super.bind(frame)
            val params = frame.params
            val quote = params.blockquote
            // A null quote clears the text, so a recycled view does not keep the previous frame's
            // quote. The text view itself stays visible.
            if (quote == null) quoteView.text = null else bindTextView(quoteView, quote)
            val divider = params.divider
            val lineParams = dividerView.layoutParams as LinearLayout.LayoutParams
            if (divider == null) {
                dividerView.visibility = View.GONE
            } else {
                // The width is converted to pixels and held at no less than 1, so a width of 0 dp
                // still draws a one-pixel line.
                val width = itemView.context.dpToPx(divider.width).coerceAtLeast(1)
                dividerView.visibility = View.VISIBLE
                lineParams.width = width
                // The gap to the quote is twice the line width, so a 4 px line gets an 8 px end
                // margin.
                lineParams.marginEnd = 2 * width
                // When neither `color` nor `colorID` gives a color, a new Paint's default color
                // (black) is used.
                dividerView.setBackgroundColor(
                    colorStyleHelper.obtainColor(divider.color, divider.colorID, colorStyles) ?: Paint().color
                )
            }
            // Setting the params back is what makes the view apply the new width and margin;
            // changing the object alone does not request a layout.
            dividerView.layoutParams = lineParams
        }
    }

    companion object {
        const val VIEW_TYPE_BLOCK_QUOTE = "BlockQuoteFrame.VIEW_TYPE_BLOCK_QUOTE"
    }
}
