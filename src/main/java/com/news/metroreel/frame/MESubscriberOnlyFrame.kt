/*
 * Shows a text, an optional image and a divider, all taken from an inflated layout. The Factory
 * and ViewHolderFactory use the same VIEW_TYPE string, so that key also works as the view type. On
 * bind, the holder sets the text, loads the image or hides it, and sets the divider's height and
 * colour from the divider configuration, with fallbacks when that is absent.
 */
package com.news.metroreel.frame

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.news.metroreel.R
import com.news.metroreel.ui.widget.MEImageView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.util.extensions.ContextExtension

internal class MESubscriberOnlyFrame(context: Context, params: MESubscriberOnlyFrameParams) :
        Frame<MESubscriberOnlyFrameParams>(context, params) {
    override val viewType: String = VIEW_TYPE

    override fun setFrameTextStyle() = applyTextStylesToText(params.text, textStyles)

    internal class Factory : FrameFactory<MESubscriberOnlyFrameParams> {

        override fun typeKey(): String = VIEW_TYPE

        override fun make(context: Context, params: MESubscriberOnlyFrameParams): MESubscriberOnlyFrame =
                MESubscriberOnlyFrame(context, params)

        override fun paramClass(): Class<MESubscriberOnlyFrameParams> =
                MESubscriberOnlyFrameParams::class.java
    }

    internal class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolderRegistry.FrameViewHolder<*>> {
        override fun getViewTypes(): Array<String> = arrayOf(VIEW_TYPE)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String): FrameViewHolderRegistry.FrameViewHolder<*> {
            val view : View = inflater.inflate(R.layout.frame_metros_subscriber_only, parent, false)
            return ViewHolder(view)
        }
    }

    private class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<MESubscriberOnlyFrame>(itemView) {

        /**
         * The layout must contain these three ids; otherwise the holder throws a
         * NullPointerException when it is constructed.
         */
        private val textView: TextView = itemView.findViewById(R.id.text)!!
        private val imageView: MEImageView = itemView.findViewById(R.id.image)!!
        private val dividerView: View = itemView.findViewById(R.id.divider)!!

        override fun bind(frame: MESubscriberOnlyFrame) {
            super.bind(frame)

            frame.params.text?.let { bindTextView(textView, it) }

            // Without an image, the view is hidden with GONE, so a recycled holder does not show
            // an earlier image or keep its space.
            frame.params.image?.let {
                frame.imageLoader.loadInto(it, imageView)
                imageView.visibility = View.VISIBLE
            } ?: imageView.setVisibility(View.GONE);

            frame.params.dividerConfiguration?.let {
                // The configuration's width sets the divider's height in dp; with no configuration
                // the height is 0, which hides the divider.
                dividerView.layoutParams.height = ContextExtension.dpToPx(itemView.context, it.width)
            } ?: run { dividerView.layoutParams.height = 0 }

            // With no colour the divider is white; Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            frame.params.dividerConfiguration?.color?.let {
                dividerView.setBackgroundColor(Color.parseColor(it))
            } ?: dividerView.setBackgroundColor(Color.WHITE)

        }
    }


    companion object {
        private const val VIEW_TYPE = "metrosSubscriberOnly"
    }
}
