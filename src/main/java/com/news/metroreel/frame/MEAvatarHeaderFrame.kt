/*
 * Shows an avatar header card in a screen feed: a frame holding the params, a factory that builds
 * it for the "metrosAvatarHeader" key, and a view holder factory that inflates the layout and
 * binds it. On each bind the holder first restores the constraint set captured when the view was
 * created. It then fills the texts, logo and decoration icon. Only after that does it remove the
 * logo's bottom constraint for the "start" style, so a recycled view never keeps a constraint
 * change from an earlier frame.
 */
package com.news.metroreel.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.news.metroreel.R
import com.news.metroreel.ui.widget.MEImageView
import com.news.metroreel.util.MEGlideImageLoader
import com.news.metroreel.util.applyFromScreenKit
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry

class MEAvatarHeaderFrame(context: Context, params: MEAvatarHeaderFrameParams) : Frame<MEAvatarHeaderFrameParams>(context, params) {

    /**
     * The same constant is the Factory's type key and the ViewHolderFactory's view type, which is
     * what pairs this frame with its holder.
     */
    override val viewType: String = VIEW_TYPE

    override fun setFrameTextStyle() {
        applyTextStylesToText(params.title, textStyles)
        applyTextStylesToText(params.description, textStyles)
        applyTextStylesToText(params.header, textStyles)
    }

    class Factory : FrameFactory<MEAvatarHeaderFrameParams> {

        override fun typeKey(): String = VIEW_TYPE

        override fun paramClass(): Class<MEAvatarHeaderFrameParams> {
            return MEAvatarHeaderFrameParams::class.java
        }

        override fun make(context: Context, params: MEAvatarHeaderFrameParams): MEAvatarHeaderFrame {
            return MEAvatarHeaderFrame(context, params)
        }
    }

    /**
     * It reports the same VIEW_TYPE as Factory.typeKey, so frames of this type are given this
     * holder.
     */
    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolderRegistry.FrameViewHolder<*>> {

        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): FrameViewHolderRegistry.FrameViewHolder<*> {
            // Passing false for attachToRoot uses the parent only for layout params and leaves
            // attaching the view to the caller.
            val itemView = inflater.inflate(R.layout.frame_metros_avatar_header, parent, false)
            return ViewHolder(itemView)
        }
    }

    private class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<MEAvatarHeaderFrame>(itemView) {

        override fun bind(frame: MEAvatarHeaderFrame) {
            super.bind(frame)
            // The inflated constraints are reapplied before any per-frame edit, which undoes a
            // "start" style change left by an earlier bind of this recycled view.
            layoutConstraints.applyTo(constraintLayout)

            frame.params.title?.run { bindTextView(titleTextView, this) }
            frame.params.header?.run { bindTextView(headerTextView, this) }

            // A missing description is set to GONE rather than left empty, so the layout closes
            // its gap instead of reserving space.
            if (frame.params.description != null) {
                bindTextView(descriptionTextView, frame.params.description!!)
                descriptionTextView.visibility = View.VISIBLE
            } else {
                descriptionTextView.visibility = View.GONE
            }

            // Clearing the drawable when there is no logo stops a recycled view from showing the
            // previous frame's logo.
            if (frame.params.logo == null) logoImageView.setImageDrawable(null)
            // The loader is cast to MEGlideImageLoader to reach the overload that takes
            // cornerRadius, so this frame's imageLoader must be of that type or the cast throws
            // ClassCastException.
            frame.params.logo?.let {
                (frame.imageLoader as MEGlideImageLoader).loadInto(it, logoImageView, frame.params.cornerRadius)
            }

            frame.params.decorationIcon?.let {
                frame.imageLoader.loadInto(it, decorationIconImageView)
            }

            // The margin is applied onto the icon's existing layout params rather than onto new
            // ones.
            frame.params.decorationIconMargin?.let {
                it.applyFromScreenKit(decorationIconImageView.context, decorationIconImageView.layoutParams)
            }

            // Only "start" is acted on; any other value, or null, keeps the constraints restored
            // above.
            frame.params.style?.let { style ->
                if (style == STYLE_START) {
                    val constraintSet = ConstraintSet()
                    // Cloning the live layout carries the reset constraints over, and only the
                    // logo's bottom constraint is then cleared, leaving the logo placed by its
                    // remaining constraints.
                    constraintSet.clone(constraintLayout)
                    constraintSet.clear(R.id.logo_image, ConstraintSet.BOTTOM)
                    constraintSet.applyTo(constraintLayout)
                }
            }
        }

        private val titleTextView: TextView = itemView.findViewById(R.id.title)
        private val headerTextView: TextView = itemView.findViewById(R.id.header)
        private val descriptionTextView: TextView = itemView.findViewById(R.id.description)
        private val logoImageView: MEImageView = itemView.findViewById(R.id.logo_image)
        private val decorationIconImageView: MEImageView = itemView.findViewById(R.id.decoration_icon)
        private val constraintLayout: ConstraintLayout = itemView.findViewById(R.id.metros_avatar_header_frame)
        /**
         * This snapshot is taken once, at construction, from the freshly inflated layout before
         * any bind has edited it.
         */
        private val layoutConstraints: ConstraintSet = ConstraintSet().apply { clone(constraintLayout) }
    }

    companion object {

        private const val VIEW_TYPE = "metrosAvatarHeader"
        private const val STYLE_START = "start"
    }

}
