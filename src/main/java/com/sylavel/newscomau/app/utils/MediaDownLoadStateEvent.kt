package com.sylavel.newscomau.app.utils

import com.news.screens.events.Event
import com.sylavel.newscomau.app.frames.audio.params.MEMedia

/**
 * Sent when a downloaded episode's state changes: [url] is the episode's address, [state] its
 * media file status and [media] the episode.
 */
class MediaDownLoadStateEvent(val url: String?, val state: Int, val media: MEMedia?) : Event()
