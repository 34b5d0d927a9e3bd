/*
 * Fixes the shared Compose video cell to a portrait player; all binding and loading comes from
 * SingleVideoViewHolderCompose.
 */
package com.sylavel.videos.ui.viewholders

import android.content.Context
import app.videos.viewmodel.VideoPlayerViewModel
import kotlinx.coroutines.CoroutineScope

/** The portrait (9:16) video cell. */
class VerticalVideoViewHolderCompose(
    itemView: Context,
    videoPlayerViewModel: VideoPlayerViewModel,
    parentLifecycle: CoroutineScope,
    onClick: () -> Unit = {},
) : SingleVideoViewHolderCompose(itemView, videoPlayerViewModel, parentLifecycle, onClick) {
    // Width over height: onMeasure divides the cell width by 0.5625, so a 360 px wide cell gets a
    // 640 px tall player.
    override val playerAspectRatio: Float get() = 9f / 16f
}
