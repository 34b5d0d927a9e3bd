package com.sylavel.newscomau.app.utils

import com.news.screens.events.Event

/**
 * Sent when the audio player starts or stops playing, so the frames showing episodes update their buttons.
 */
class PlayerStateEvent(val isPlaying: Boolean) : Event()
