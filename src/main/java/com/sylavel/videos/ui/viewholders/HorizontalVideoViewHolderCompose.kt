/*
 * Reuses SingleVideoViewHolderCompose unchanged except for its player's aspect ratio.
 */
package com.sylavel.videos.ui.viewholders

import android.content.Context
import app.videos.viewmodel.VideoPlayerViewModel
import kotlinx.coroutines.CoroutineScope

/** The landscape (16:9) video cell. */
class HorizontalVideoViewHolderCompose(
    itemView: Context,
    videoPlayerViewModel: VideoPlayerViewModel,
    parentLifecycle: CoroutineScope,
    onClick: () -> Unit = {},
) : SingleVideoViewHolderCompose(itemView, videoPlayerViewModel, parentLifecycle, onClick) {
    // A getter, read on each access; 16f / 9f is about 1.78.
    override val playerAspectRatio: Float get() = 16f / 9f
}
