package com.sylavel.newskit.brightcove.api

import com.brightcove.player.view.BaseVideoView
import com.sylavel.newskit.brightcove.BrightcoveConfig

open class BrightcoveHelperFactoryImpl(
    protected val config: BrightcoveConfig,
    protected val brightcoveLoader: BrightcoveLoader
) : BrightcoveHelperFactory {

    /**
     * Every call builds a new instance for the given view; nothing is cached or shared between
     * views.
     */
    override fun getHelper(videoView: BaseVideoView): BrightcoveHelperImpl =
        BrightcoveHelperImpl(config, this, brightcoveLoader, videoView)

    override fun getAdHelper(videoView: BaseVideoView): BrightcoveAdHelper =
        BrightcoveAdHelperImpl(config.isDevMode, config.isAdCompatibilityMode, videoView)
}
