/*
 * Polls a Brightcove view's ExoPlayer on the main looper every intervalMs and calls
 * poorNetworkCallback when the player is buffering and its position has not moved since the
 * previous poll. start and stop toggle the polling flag that the runnable checks before
 * rescheduling itself.
 */
package com.sylavel.videos.util

import android.os.Handler
import android.os.Looper
import com.brightcove.player.view.BaseVideoView

class PoorNetworkMonitor(
  private val videoView: BaseVideoView,
  private val intervalMs: Long = 3_000L,
  private val poorNetworkCallback: () -> Unit
) {

  private val handler = Handler(Looper.getMainLooper())
  private var lastPosition = 0L
  private var polling = false

  private val pollRunnable = object : Runnable {
    override fun run() {
      val player = videoView.exoPlayerOrNull()
      val currentPos = player?.currentPosition ?: 0L
      // Playback state 2 is buffering.
      val isBuffering = player?.playbackState == 2
      // lastPosition starts at 0, so buffering at position 0 triggers the callback on the first
      // poll.
      val stalled = currentPos == lastPosition

      if (player != null && isBuffering && stalled) {
        poorNetworkCallback()
      }

      lastPosition = currentPos
      // The runnable reschedules itself only while polling, so stop ends the loop by clearing the
      // flag and removing any pending post.
      if (polling) handler.postDelayed(this, intervalMs)
    }
  }

  fun start() {
    // The guard keeps repeated start calls from posting a second, parallel loop.
    if (!polling) {
      polling = true
      handler.postDelayed(pollRunnable, intervalMs)
    }
  }

  fun stop() {
    polling = false
    handler.removeCallbacks(pollRunnable)
  }
}
