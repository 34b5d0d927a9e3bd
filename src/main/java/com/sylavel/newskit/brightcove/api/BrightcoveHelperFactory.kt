/*
 * Builds Brightcove playback and ad helpers, each for the video view it is given.
 */
package com.sylavel.newskit.brightcove.api

import com.brightcove.player.view.BaseVideoView

interface BrightcoveHelperFactory {

    fun getHelper(videoView: BaseVideoView): BrightcoveHelper

    fun getAdHelper(videoView: BaseVideoView): BrightcoveAdHelper
}
