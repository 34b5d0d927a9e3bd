/*
 * Shows a frame's breadcrumbs as one horizontal, scrollable row of text labels. The frame applies
 * its text styles to each breadcrumb's text. The Factory builds the frame from its params, and the
 * view-holder factory builds a scroll view that wraps a single horizontal LinearLayout. On bind,
 * the holder clears that layout and adds one text view per breadcrumb, in list order.
 */
package com.news.metroreel.frame

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.news.metroreel.ui.widget.NoFontPaddingTextView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry.FrameViewHolder

class MEBreadcrumbFrame(context: Context, params: MEBreadcrumbFrameParams)
    : Frame<MEBreadcrumbFrameParams>(context, params) {

    /**
     * Must match the value returned by getViewTypes below, which routes this frame to the
     * scroll-row view holder.
     */
    override val viewType: String = STYLE

    override fun setFrameTextStyle() {
        params.breadcrumbs?.let { breadcrumbs ->
            breadcrumbs.forEach { breadcrumb ->
                breadcrumb.text.applyTextStylesToText(textStyles)
            }
        }
    }

    companion object {
        /**
         * TYPE_KEY and STYLE hold the same string but serve separate lookups: the frame factory's
         * type key and the view type.
         */
        private const val TYPE_KEY = "metrosArticleBreadcrumb"
        private const val STYLE = "metrosArticleBreadcrumb"
    }

    class Factory : FrameFactory<MEBreadcrumbFrameParams> {
        override fun typeKey() = TYPE_KEY

        override fun paramClass() = MEBreadcrumbFrameParams::class.java

        override fun make(context: Context, params: MEBreadcrumbFrameParams) = MEBreadcrumbFrame(context, params)
    }

    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolder<*>> {
        override fun getViewTypes() = arrayOf(STYLE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): FrameViewHolder<*> {
            val view = HorizontalScrollView(parent.context).apply {
                isHorizontalScrollBarEnabled = false
                // bind finds this layout as child 0 of the scroll view, so it has to stay the
                // scroll view's first child.
                addView(LinearLayout(parent.context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.START or Gravity.FILL_VERTICAL
                })
            }
            return ViewHolder(view)
        }
    }

    private class ViewHolder(itemView: View) : FrameViewHolder<MEBreadcrumbFrame>(itemView) {

        override fun bind(frame: MEBreadcrumbFrame) {
            super.bind(frame)
            // If the view tree differs from what makeViewHolder built, the casts give null and no
            // breadcrumb views are added.
            val linearLayout: LinearLayout? = (itemView as? HorizontalScrollView)?.getChildAt(0) as? LinearLayout
            val breadcrumbs = frame.params.breadcrumbs
            if (linearLayout != null && breadcrumbs != null) {
                // Remove any existing views
                linearLayout.removeAllViews()

                // Add a new text view for each breadcrumb item
                breadcrumbs.forEach {
                    val textView = NoFontPaddingTextView(linearLayout.context)
                    linearLayout.addView(textView)
                    bindTextView(textView, it.text)
                }
            }
        }
    }
}
