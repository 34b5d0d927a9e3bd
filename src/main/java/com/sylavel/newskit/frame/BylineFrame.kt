/*
 * Shows a byline text with an optional coloured underline, drawn as the bottom compound drawable
 * of the text view. Factory maps "byline" params to BylineFrame, ViewHolderFactory inflates
 * byline_frame, and ViewHolder binds the text and the decoration. The underline is measured from
 * the TextView's text layout, so bind applies it at once only when the view is laid out with no
 * layout pending, and otherwise defers it to a one-shot layout listener. Because holders are
 * reused, bind first removes any earlier underline and any pending listener.
 */
package com.sylavel.newskit.frame

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.AccessibilityItem
import com.sylavel.newskit.R
import com.sylavel.newskit.data.api.model.BylineFrameParams
import kotlin.math.roundToInt

open class BylineFrame(
    context: Context,
    params: BylineFrameParams
) : Frame<BylineFrameParams>(context, params) {

    override fun setFrameTextStyle() {
        // Applies the frame's text styles to the byline text so they are in place before it is
        // bound.
        applyTextStylesToText(params.byline, textStyles)
    }

    open class Factory : FrameFactory<BylineFrameParams> {
        override fun make(context: Context, params: BylineFrameParams): BylineFrame {
            return BylineFrame(context, params)
        }

        override fun paramClass(): Class<BylineFrameParams> {
            return BylineFrameParams::class.java
        }

        override fun typeKey(): String {
            return "byline"
        }
    }

    override val viewType: String
        get() = VIEW_TYPE_BYLINE

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): ViewHolder {
            val view = inflater.inflate(R.layout.byline_frame, parent, false)
            return ViewHolder(view)
        }

        override fun getViewTypes(): Array<String> {
            return arrayOf(VIEW_TYPE_BYLINE)
        }
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<BylineFrame>(itemView) {
        protected open val bylineTextView: TextView = itemView.findViewById(R.id.byline_text_view)
        /**
         * Layout listener still waiting from an earlier bind, kept so that a rebind can remove it
         * before it fires for the wrong frame.
         */
        private var pendingDecorationListener: View.OnLayoutChangeListener? = null
        private val viewToAccessibilityMap: Map<String, (AccessibilityItem)->Unit> = super.getViewToAccessibilityMap() + mapOf(
            Pair("byline", assignAccessibility(bylineTextView))
        )

        override fun getViewToAccessibilityMap() = viewToAccessibilityMap

        override fun bind(frame: BylineFrame) {
            super.bind(frame)
            val byline = frame.params.byline
            // Only a present byline is bound; the decoration handling below runs either way.
            if (byline != null) {
                bindTextView(bylineTextView, byline)
            }

            // Clears the previous underline and any deferred one from an earlier bind before
            // handling this frame's decoration.
            bylineTextView.setCompoundDrawablesRelative(null, null, null, null)
            pendingDecorationListener?.let { bylineTextView.removeOnLayoutChangeListener(it) }
            pendingDecorationListener = null

            val decoration = frame.params.underlineDecoration
            if (decoration != null) {
                // The text layout is only reliable after the view is laid out with no layout
                // pending; otherwise the decoration waits for the next layout pass.
                if (ViewCompat.isLaidOut(bylineTextView) && !bylineTextView.isLayoutRequested) {
                    applyDecoration(decoration)
                } else {
                    bylineTextView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                            // Removes itself so the decoration is applied once, at the first
                            // layout after bind.
                            view.removeOnLayoutChangeListener(this)
                            pendingDecorationListener = null
                            applyDecoration(decoration)
                        }
                    }.also { pendingDecorationListener = it })
                }
            }
        }

        protected open fun applyDecoration(decoration: BylineFrameParams.UnderlineDecoration) {
            // Read only after layout, as ensured by the checks in bind.
            val layout = bylineTextView.layout

            val lineCount = layout.lineCount
            // Nothing to underline without lines
            if (lineCount <= 0) {
                return
            }

            // leftLimit ends as the smallest line start and rightLimit as the widest line width in
            // pixels; for example, lines starting at 10 and 0 with widths 120.4 and 180.6 give
            // leftLimit 0 and rightLimit 181.
            var leftLimit = Integer.MAX_VALUE
            var rightLimit = Integer.MIN_VALUE
            for (i in 0 until lineCount) {
                leftLimit = Math.min(leftLimit, layout.getLineLeft(i).roundToInt())
                rightLimit = Math.max(rightLimit, layout.getLineWidth(i).roundToInt())
            }

            val textWidth = rightLimit
            val offsetRight = (layout.width - textWidth) / -2
            val bounds = Rect(offsetRight + leftLimit, 0, (layout.width + textWidth) / -2 + leftLimit, decoration.thickness)

            // Falls back to white when obtainColor finds no colour for the decoration's color or
            // colorID.
            val color = colorStyleHelper.obtainColor(decoration.color, decoration.colorID, colorStyles) ?: Color.WHITE
            val underline = ColorDrawable(color)
            // A compound drawable is drawn at its own bounds, so these bounds set where the
            // underline sits and make it decoration.thickness pixels high.
            underline.bounds = bounds

            bylineTextView.setCompoundDrawablesRelative(null, null, null, underline)
        }
    }

    companion object {
        private const val VIEW_TYPE_BYLINE = "BylineFrame.VIEW_TYPE_BYLINE"
    }
}
