/*
 * Event that pairs a content URL with a flag saying whether that item counts as downloaded.
 */
package com.sylavel.newscomau.app.models

import com.news.screens.events.Event

data class PodcastLeadStatusUpdateEvent(
        val contentUrl: String,
        val isDownload: Boolean
) : Event()
