/*
 * Turns ExoPlayer analytics callbacks into app-wide events: load starts, play/pause changes and
 * seek starts are posted to the injected EventBus as AudioLoadingEvent, AudioPlayingEvent and
 * AudioSeekEvent, while player errors are only logged as warnings and never reach the bus.
 */
package com.sylavel.newskit.audio.api.exoPlayer

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.news.screens.events.EventBus
import com.sylavel.newskit.audio.event.AudioLoadingEvent
import com.sylavel.newskit.audio.event.AudioPlayingEvent
import com.sylavel.newskit.audio.event.AudioSeekEvent
import timber.log.Timber

open class ExoAnalyticsListener constructor(
    protected val eventBus: EventBus
) : AnalyticsListener {

    override fun onLoadStarted(
        eventTime: EventTime,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        // Sent once for each load ExoPlayer starts, so one playing item can produce several
        // loading events, each carrying that load's URI.
        eventBus.send(AudioLoadingEvent(loadEventInfo.uri))
    }

    override fun onIsPlayingChanged(eventTime: EventTime, isPlaying: Boolean) {
        eventBus.send(AudioPlayingEvent(isPlaying))
    }

    override fun onSeekStarted(eventTime: EventTime) {
        // The position comes from the event time in milliseconds rather than from querying the
        // player.
        eventBus.send(AudioSeekEvent(eventTime.eventPlaybackPositionMs))
    }

    override fun onPlayerError(
        eventTime: EventTime,
        error: PlaybackException
    ) {
        Timber.w(error)
    }
}
