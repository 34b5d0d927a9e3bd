/*
 * Event bundling a TheaterEvent, a SubCategoryCollectionActivityPodcast, an integer position and a
 * nullable Screen.
 */
package com.sylavel.newscomau.app.ui.collection

import com.news.screens.events.Event
import com.news.screens.models.base.Screen

data class PodcastTheaterEvent(
        val theaterEvent: TheaterEvent,
        val theater: SubCategoryCollectionActivityPodcast,
        val position: Int,
        val screen: Screen<*>?): Event()
