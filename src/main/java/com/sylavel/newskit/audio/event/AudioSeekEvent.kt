package com.sylavel.newskit.audio.event

import com.news.screens.events.Event

/**
 * Sent when the player starts seeking; [positionMs] is the playback position the seek starts from.
 */
class AudioSeekEvent(val positionMs: Long) : Event()
