/*
 * Event carrying a PlayerState, plus optional frame params and an error message, both defaulting
 * to null.
 */
package com.sylavel.newscomau.app.utils

import com.news.screens.events.Event
import com.sylavel.newscomau.app.frames.audio.params.MEAudioFrameParams

class EpisodeStateEvent(val playerState: PlayerState, val params: MEAudioFrameParams? = null, val errorMessage: String? = null) : Event()
