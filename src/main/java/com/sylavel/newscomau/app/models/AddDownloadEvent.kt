/*
 * Event subclass carrying the episode frame params of downloads being added, compared by value as
 * a data class.
 */
package com.sylavel.newscomau.app.models

import com.news.screens.events.Event
import com.sylavel.newscomau.app.frames.MEEpisodeFrameParams

data class AddDownloadEvent(
        val downloadFrameList: List<MEEpisodeFrameParams>
) : Event()
