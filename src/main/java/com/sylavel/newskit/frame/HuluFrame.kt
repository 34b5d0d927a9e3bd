/*
 * Shows a video either as a web page playing inside the frame or as a play icon that opens a
 * separate player screen. HuluFrame holds the url and starts the player intent. Factory builds
 * frames for the "hulu" type key, and ViewHolderFactory gives each holder an empty FrameLayout.
 * The holder rebuilds that container's content on every bind and empties it on unbind, destroying
 * any WebView it removes.
 */
package com.sylavel.newskit.frame

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.newskit.data.api.model.HuluFrameParams

/**
 * Frame for a Hulu video: inline, the player page plays in the frame; otherwise a play button
 * opens it in the Hulu player screen.
 */
open class HuluFrame(context: Context, params: HuluFrameParams) : Frame<HuluFrameParams>(context, params) {

    override val viewType: String
        get() = VIEW_TYPE_HULU

    /**
     * Left empty because this frame styles no text.
     */
    override fun setFrameTextStyle() {
    }

    open fun openPlayer(context: Context) {
        // A frame without a url starts nothing.
        val url = params.url ?: return
        context.startActivity(intentHelper.createHuluPlayerIntent(url, null))
    }

    open class Factory : FrameFactory<HuluFrameParams> {
        override fun make(context: Context, params: HuluFrameParams) = HuluFrame(context, params)
        override fun paramClass() = HuluFrameParams::class.java
        override fun typeKey() = "hulu"
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE_HULU)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?): ViewHolder =
            ViewHolder(FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            })
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<HuluFrame>(itemView) {
        protected val container: FrameLayout = itemView as FrameLayout

        @SuppressLint("SetJavaScriptEnabled")
        override fun bind(frame: HuluFrame) {
            super.bind(frame)
            // Clears first so a recycled holder never shows the previous frame's WebView or play
            // icon next to the new content. Because this runs before the url check, a null url
            // leaves the container empty.
            clearContainer()
            val url = frame.params.url ?: return
            // inline picks the mode: true embeds a WebView that fills the container, false centers
            // a play icon.
            if (frame.params.inline) {
                val webView = WebView(container.context).apply { settings.javaScriptEnabled = true }
                container.addView(webView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                webView.loadUrl(url)
            } else {
                val play = ImageView(container.context).apply {
                    setImageResource(android.R.drawable.ic_media_play)
                    contentDescription = container.context.getString(android.R.string.ok)
                    // The listener captures this frame; the next bind or unbind removes the icon
                    // together with its listener.
                    setOnClickListener { frame.openPlayer(it.context) }
                }
                container.addView(play, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
            }
        }

        override fun unbind() {
            clearContainer()
            super.unbind()
        }

        private fun clearContainer() {
            // WebViews are collected before removeAllViews, because after removal the container
            // can no longer list them. destroy then runs on views that are already detached, and
            // each bind makes a fresh WebView.
            val webViews = (0 until container.childCount).mapNotNull { container.getChildAt(it) as? WebView }
            container.removeAllViews()
            webViews.forEach { it.destroy() }
        }
    }

    companion object {
        const val VIEW_TYPE_HULU = "HuluFrame.VIEW_TYPE_HULU"
    }
}
