/*
 * Shows two texts side by side, with the boundary between them set by a guideline. The frame can
 * also draw borders around them. Factory creates the frame for the "metrosSplitText" type.
 * setFrameTextStyle applies the frame's text styles to both texts. The view holder factory
 * inflates a single layout. On each bind, the view holder fills the texts, moves the guideline to
 * splitPercent, fills in padding from the frame's margins if none is set, and then hands the
 * borders, container and padding to setBorders.
 */
package com.news.metroreel.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.news.metroreel.R
import com.news.metroreel.frame.model.Border
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.styles.Padding

open class MESplitTextFrame(context: Context, params: MESplitTextFrameParams) : Frame<MESplitTextFrameParams>(context, params) {
    override fun setFrameTextStyle() {
        // Styles both the start text and the end text with the same textStyles map.
        applyTextStylesToText(params.startText, textStyles)
        applyTextStylesToText(params.endText, textStyles)
    }

    class Factory : FrameFactory<MESplitTextFrameParams> {
        override fun typeKey(): String = TYPE

        override fun paramClass(): Class<MESplitTextFrameParams> = MESplitTextFrameParams::class.java

        override fun make(context: Context, params: MESplitTextFrameParams): Frame<MESplitTextFrameParams> {
            return MESplitTextFrame(context, params)
        }

        companion object {
            /**
             * Used in params to pick this factory. It is separate from VIEW_TYPE_ME_SPLIT_TEXT,
             * which pairs the frame with its view holder.
             */
            const val TYPE = "metrosSplitText"
        }
    }

    class ViewHolderFactory : FrameViewHolderFactory<MESplitTextFrameViewHolder> {
        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE_ME_SPLIT_TEXT)

        /**
         * viewTypeId is ignored, so every view type gets the same layout.
         */
        fun getLayoutId(@Suppress("UNUSED_PARAMETER") viewTypeId: String): Int = R.layout.frame_metros_split_text

        override fun makeViewHolder(
                inflater: LayoutInflater,
                parent: ViewGroup,
                viewTypeId: String
        ): MESplitTextFrameViewHolder {
            return MESplitTextFrameViewHolder(inflater.inflate(getLayoutId(viewTypeId), parent, false))
        }
    }

    open class MESplitTextFrameViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<MESplitTextFrame>(itemView) {

        private val splitFrameStartTextView: TextView = itemView.findViewById(R.id.split_text_frame_start_textview)
        private val splitFrameEndTextView: TextView = itemView.findViewById(R.id.split_text_frame_end_textview)
        private val spiltTextFrameGuideline: Guideline = itemView.findViewById(R.id.split_text_frame_guideline)

        private val borderRightView = itemView.findViewById<View>(R.id.border_right)
        private val borderLeftView = itemView.findViewById<View>(R.id.border_left)
        private val borderTopView = itemView.findViewById<View>(R.id.border_top)
        private val borderBottomView = itemView.findViewById<View>(R.id.border_bottom)

        private var container: ConstraintLayout = itemView.findViewById(R.id.container_layout)

        override fun bind(splitTextFrame: MESplitTextFrame) {
            super.bind(splitTextFrame)
            // Each TextView is cleared first, so a null start or end text leaves it empty instead
            // of keeping the text from a previous bind.
            splitFrameStartTextView.text = null
            splitFrameEndTextView.text = null
            splitTextFrame.params.startText?.let {
                bindTextView(splitFrameStartTextView, it)
            }
            splitTextFrame.params.endText?.let {
                bindTextView(splitFrameEndTextView, it)
            }

            // setGuidelinePercent takes a fraction of the parent's size. For example, 0.3 places
            // the split 30% of the way across.
            spiltTextFrameGuideline.setGuidelinePercent(splitTextFrame.params.splitPercent)

            // A missing border falls back to Border.empty(), so setBorders always receives a
            // non-null Border.
            val border = splitTextFrame.params.border ?: Border.empty()

            // The result is written back into params. The first bind with no padding copies the
            // margins, for example left 16, top 8, right 16, bottom 8. Later binds keep those
            // values even if the margins change.
            splitTextFrame.params.padding = splitTextFrame.params.padding ?: Padding().apply {
                left = splitTextFrame.leftMargin
                top = splitTextFrame.topMargin
                right = splitTextFrame.rightMargin
                bottom = splitTextFrame.bottomMargin
            }

            // Called last, after the padding is settled, so it always receives a non-null Padding.
            splitTextFrame.setBorders(
                border,
                borderLeftView,
                borderTopView,
                borderRightView,
                borderBottomView,
                container,
                itemView.context,
                splitTextFrame.params.padding
            )
        }
    }

    override val viewType: String = VIEW_TYPE_ME_SPLIT_TEXT

    companion object {
        /**
         * Returned both as viewType and by the view holder factory's getViewTypes, which pairs
         * this frame with MESplitTextFrameViewHolder.
         */
        const val VIEW_TYPE_ME_SPLIT_TEXT = "MESplitTextFrame.VIEW_TYPE_ME_SPLIT_TEXT"
    }
}
