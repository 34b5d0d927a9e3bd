package com.sylavel.newskit.audio.event

import com.news.screens.events.Event

/**
 * Sent when the player starts or stops playing.
 */
class AudioPlayingEvent(val isPlaying: Boolean) : Event()
