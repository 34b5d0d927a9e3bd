/*
 * Event subclass carrying the podcast article trail params of favourites being added, compared by
 * value as a data class.
 */
package com.sylavel.newscomau.app.models

import com.news.screens.events.Event
import com.sylavel.newscomau.app.frames.NAPodcastArticleTrailFrameParams

data class AddFavouriteEvent(
        val favouriteFrameList: List<NAPodcastArticleTrailFrameParams>
) : Event()
