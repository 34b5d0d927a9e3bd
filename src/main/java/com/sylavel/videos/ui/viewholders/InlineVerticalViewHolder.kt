package com.sylavel.videos.ui.viewholders

import android.content.Context
import android.view.View
import kotlinx.coroutines.CoroutineScope
import preferences.VideoPreferences
import video.tracking.VideoEventTracker
import videos.player.brightcove.Brightcove
import videos.player.brightcove.BrightcoveDefaultConfig

/** The portrait (9:16) inline video cell (adapter_inline_vertical_video). */
class InlineVerticalViewHolder(
    context: Context,
    root: View,
    defaultConfig: BrightcoveDefaultConfig,
    brightcoveConfig: Brightcove,
    scope: CoroutineScope,
    videoPreferences: VideoPreferences,
    videoEventTracker: VideoEventTracker,
) : InlineVideoViewHolder(context, root, defaultConfig, brightcoveConfig, scope, videoPreferences, videoEventTracker)
