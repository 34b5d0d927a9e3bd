package com.sylavel.newscomau.app.utils

import com.news.screens.events.Event
import com.sylavel.newscomau.app.frames.audio.params.MEMedia

/**
 * Sent when a media file's download state changes: the media's remote url, its new file status
 * (MEMedia's mediaFileStatus codes) and the media itself.
 */
class MediaDownLoadStateEvent(val mediaUrl: String?, val mediaFileStatus: Int, val media: MEMedia?) : Event()
