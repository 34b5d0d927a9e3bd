package com.sylavel.videos.ui.viewholders

import android.content.Context
import android.view.View
import kotlinx.coroutines.CoroutineScope
import preferences.VideoPreferences
import video.tracking.VideoEventTracker
import videos.player.brightcove.Brightcove
import videos.player.brightcove.BrightcoveDefaultConfig

/** The landscape inline video cell (adapter_inline_normal_video). */
class InlineNormalViewHolder(
    context: Context,
    root: View,
    defaultConfig: BrightcoveDefaultConfig,
    brightcoveConfig: Brightcove,
    scope: CoroutineScope,
    videoPreferences: VideoPreferences,
    eventTracker: VideoEventTracker,
) : InlineVideoViewHolder(context, root, defaultConfig, brightcoveConfig, scope, videoPreferences, eventTracker)
