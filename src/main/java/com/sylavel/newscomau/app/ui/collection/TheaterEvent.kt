package com.sylavel.newscomau.app.ui.collection

/**
 * What happened in the podcast collection theater that a [PodcastTheaterEvent] reports.
 */
enum class TheaterEvent {
    OnScreenLoaded, OnPageSelected
}
