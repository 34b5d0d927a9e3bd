/*
 * Event that names the download to remove by its content URL alone.
 */
package com.sylavel.newscomau.app.models

import com.news.screens.events.Event

data class RemoveDownloadEvent(
        val contentUrl: String
) : Event()
