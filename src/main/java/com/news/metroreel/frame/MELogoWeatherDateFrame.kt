/*
 * Shows the home header view as a frame, styled by the theme and style in its params. Factory
 * builds the frame under TYPE_KEY. The frame reports DEFAULT_VIEW_TYPE, which ViewHolderFactory
 * also returns, so the frame is paired with a holder whose view is a FrameLayout wrapping one
 * MEHomeHeaderView. bind applies padding, style and theme to that header, hides its menu and
 * clears its title, and unbind calls destroy on it.
 */
package com.news.metroreel.frame

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.get
import com.news.metroreel.R
import com.news.metroreel.ui.widget.MEHomeHeaderView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry

class MELogoWeatherDateFrame(
    context: Context,
    params: MELogoWeatherDateFrameParams)
    : Frame<MELogoWeatherDateFrameParams>(context, params) {

    /**
     * Must equal the value returned by ViewHolderFactory.getViewTypes, which is what links this
     * frame to its holder.
     */
    override val viewType = DEFAULT_VIEW_TYPE
    /**
     * Left empty because the header's look is set from params style and theme in bind.
     */
    override fun setFrameTextStyle() {}

    companion object {
        // Be sure to prevent overlap with other screens-ui defined view types
        private const val TYPE_KEY = "metrosLogoWeatherDate"
        /**
         * Used both as the frame's viewType and by getViewTypes, while TYPE_KEY is what
         * Factory.typeKey returns.
         */
        private const val DEFAULT_VIEW_TYPE = "MELogoWeatherDateFrame"
    }

    /**
     * View Holder implementation for the frame's view.
     */
    private class ViewHolder(itemView: View) :
        FrameViewHolderRegistry.FrameViewHolder<MELogoWeatherDateFrame>(itemView) {

        /**
         * Relies on makeViewHolder building a FrameLayout whose only child, at index 0, is an
         * MEHomeHeaderView, and any other layout makes this cast or index lookup throw.
         */
        private val headerView: MEHomeHeaderView = (itemView as ViewGroup)[0] as MEHomeHeaderView

        override fun bind(frame: MELogoWeatherDateFrame) {
            super.bind(frame)

            with(headerView) {
                // Read from resources on every bind; the horizontal value pads left and right, and
                // the vertical value pads top and bottom.
                val horizontal = context.resources.getDimensionPixelSize(R.dimen.toolbar_padding_horizontal)
                val vertical = context.resources.getDimensionPixelSize(R.dimen.toolbar_padding_vertical)
                setPadding(horizontal, vertical, horizontal, vertical)
                style = frame.params.style
                // Set on every bind, so the header shows no menu and no title whatever state it
                // held before.
                hideMenu = true
                title = null
                theme = frame.params.theme

            }
        }

        override fun unbind() {
            super.unbind()
            // The header is created once per holder in makeViewHolder, so later binds reuse the
            // same instance that destroy was called on here.
            headerView.destroy()
        }
    }

    /**
     * Factory class for the view holder used to inflate the view for this frame.
     */
    class ViewHolderFactory : FrameViewHolderFactory<FrameViewHolderRegistry.FrameViewHolder<*>> {

        override fun getViewTypes(): Array<String> = arrayOf(DEFAULT_VIEW_TYPE)

        override fun makeViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewTypeId: String
        ): FrameViewHolderRegistry.FrameViewHolder<*> {
            // The header view is wrapped in a FrameLayout
            val v = FrameLayout(parent.context).apply {
                // Built in code rather than inflated, and it is the container's only child, which
                // ViewHolder reads back at index 0.
                addView(MEHomeHeaderView(parent.context))
            }
            return ViewHolder(v)
        }

    }

    /**
     * Factory class used to create the frame's UI description.
     */
    class Factory : FrameFactory<MELogoWeatherDateFrameParams> {

        override fun make(
            context: Context,
            params: MELogoWeatherDateFrameParams
        ): MELogoWeatherDateFrame {
            return MELogoWeatherDateFrame(context, params)
        }

        override fun typeKey(): String = TYPE_KEY
        override fun paramClass() = MELogoWeatherDateFrameParams::class.java
    }
}
