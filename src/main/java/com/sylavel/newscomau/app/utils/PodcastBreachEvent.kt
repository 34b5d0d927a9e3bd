/*
 * Immutable event holding a TheaterActivity, an optional CollectionScreen and an onDestroy flag,
 * which default to null and false.
 */
package com.sylavel.newscomau.app.utils

import com.news.screens.events.Event
import com.news.screens.ui.theater.TheaterActivity
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen

data class PodcastBreachEvent(val context: TheaterActivity,
                              val screen: CollectionScreen<*>? = null,
                              val onDestroy: Boolean = false) : Event()
