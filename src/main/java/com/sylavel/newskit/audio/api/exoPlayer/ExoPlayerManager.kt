package com.sylavel.newskit.audio.api.exoPlayer

import com.google.android.exoplayer2.ExoPlayer
import com.sylavel.newskit.audio.api.PlayerManager

interface ExoPlayerManager : PlayerManager {

    /**
     * The player of the attached session; null before attachPlayer and after the session ends.
     */
    val exoPlayer: ExoPlayer?
}
