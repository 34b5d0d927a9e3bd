package com.news.weather.model

import com.news.screens.events.Event

/**
 * Sent on the event bus when the user picks another weather location, so views showing the
 * weather load it again.
 */
class WeatherLocationUpdateEvent : Event()
