/*
 * Event with an optional TheaterActivity and Screen; both default to null, so either may be left
 * out.
 */
package com.sylavel.newscomau.app.models

import com.news.screens.events.Event
import com.news.screens.models.base.Screen
import com.news.screens.ui.theater.TheaterActivity

data class ShowBreachEvent(
    val theaterActivity: TheaterActivity? = null,
    val screen: Screen<*>? = null
    ) : Event()
