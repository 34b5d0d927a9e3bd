/*
 * Exposes the ExoPlayer behind a Brightcove video view, or null when its display component is not
 * ExoPlayer-based.
 */
package com.sylavel.newskit.brightcove.util.extensions

import com.brightcove.player.display.ExoPlayerVideoDisplayComponent
import com.brightcove.player.view.BaseVideoView
import com.google.android.exoplayer2.ExoPlayer

val BaseVideoView.exoPlayer: ExoPlayer?
    get() = (videoDisplay as? ExoPlayerVideoDisplayComponent)?.exoPlayer
