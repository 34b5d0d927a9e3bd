/*
 * Displays the indeterminate_progress_frame layout as a frame and binds no params data to it.
 * Factory creates the frame for the "indeterminateProgress" type key, and the frame reports
 * VIEW_TYPE_COMMENTS_PROGRESS. ViewHolderFactory inflates the layout for that view type into a
 * ViewHolder that adds nothing to the base holder.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.newskit.R

open class IndeterminateProgressFrame(
    context: Context,
    params: IndeterminateProgressFrameParams
) : Frame<IndeterminateProgressFrameParams>(context, params) {

    companion object {
        /**
         * Used by both viewType and getViewTypes, which keeps the frame and its holder factory on
         * the same view type.
         */
        const val VIEW_TYPE_COMMENTS_PROGRESS =
            "IndeterminateProgressFrame.VIEW_TYPE_COMMENTS_PROGRESS"
        const val TYPE = "indeterminateProgress"
    }

    override val viewType: String
        get() = IndeterminateProgressFrame.VIEW_TYPE_COMMENTS_PROGRESS

    /**
     * Empty because the frame binds no text to style.
     */
    override fun setFrameTextStyle() { }

    class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): ViewHolder {
            val view = inflater.inflate(R.layout.indeterminate_progress_frame, parent, false)
            return ViewHolder(view)
        }

        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_COMMENTS_PROGRESS)
        }
    }

    /**
     * Has no bind override, so the inflated layout is shown exactly as it was inflated.
     */
    class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<IndeterminateProgressFrame>(itemView)

    class Factory : FrameFactory<IndeterminateProgressFrameParams> {
        override fun make(
            context: Context,
            params: IndeterminateProgressFrameParams
        ): IndeterminateProgressFrame {
            return IndeterminateProgressFrame(context, params)
        }

        override fun paramClass(): Class<IndeterminateProgressFrameParams> {
            return IndeterminateProgressFrameParams::class.java
        }

        override fun typeKey() = TYPE
    }
}
