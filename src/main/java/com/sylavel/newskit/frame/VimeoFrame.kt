/*
 * Embeds a Vimeo video in a WebView. The "vimeo" type key maps to VimeoFrame with
 * VimeoFrameParams, and the frame reports VIEW_TYPE_VIMEO, for which the ViewHolderFactory creates
 * a WebView filling its parent. The ViewHolder injects itself from the app's NewsKit component
 * when it is created. Each bind loads the player page for the params' video id, and unbind stops
 * any load in progress.
 */
package com.sylavel.newskit.frame

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameFactory
import com.news.screens.frames.FrameViewHolderFactory
import com.news.screens.frames.FrameViewHolderRegistry
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.data.api.model.VimeoFrameParams
import com.sylavel.newskit.di.HasNewsKitComponent
import java.io.File
import javax.inject.Inject
import javax.inject.Named

/**
 * Frame playing a Vimeo video inline in Vimeo's embedded player.
 */
open class VimeoFrame(context: Context, params: VimeoFrameParams) : Frame<VimeoFrameParams>(context, params) {

    override val viewType: String
        get() = VIEW_TYPE_VIMEO

    /**
     * The frame shows no text of its own, so there is no text style to apply.
     */
    override fun setFrameTextStyle() {
    }

    open class Factory : FrameFactory<VimeoFrameParams> {
        override fun make(context: Context, params: VimeoFrameParams) = VimeoFrame(context, params)
        override fun paramClass() = VimeoFrameParams::class.java
        override fun typeKey() = "vimeo"
    }

    open class ViewHolderFactory : FrameViewHolderFactory<ViewHolder> {
        override fun getViewTypes() = arrayOf(VIEW_TYPE_VIMEO)

        override fun makeViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewTypeId: String?) =
            ViewHolder(WebView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            })
    }

    open class ViewHolder(itemView: View) : FrameViewHolderRegistry.FrameViewHolder<VimeoFrame>(itemView) {

        @Inject
        lateinit var appConfig: NKAppConfig

        /**
         * The app's HTTP cache directory.
         */
        @Inject
        @Named("http-cache")
        lateinit var cacheDir: File

        protected val webView: WebView = itemView as WebView

        init {
            (itemView.context.applicationContext as HasNewsKitComponent).newsKitComponent.inject(this)
        }

        @SuppressLint("SetJavaScriptEnabled")
        override fun bind(frame: VimeoFrame) {
            super.bind(frame)
            // A frame with no video id returns here without enabling JavaScript or loading
            // anything.
            val videoId = frame.params.videoId ?: return
            webView.settings.javaScriptEnabled = true
            // The id is appended to PLAYER_URL with no separator or encoding, so id 12345 loads
            // PLAYER_URL followed directly by 12345.
            webView.loadUrl(PLAYER_URL + videoId)
        }

        override fun unbind() {
            // Stops a page that is still loading before the base unbind, so the previous frame's
            // player does not keep loading.
            webView.stopLoading()
            super.unbind()
        }
    }

    companion object {
        const val VIEW_TYPE_VIMEO = "VimeoFrame.VIEW_TYPE_VIMEO"
        const val PLAYER_URL = "https://player.vimeo.com/video/"
    }
}
