package com.sylavel.handset.podcast.api.model

/**
 * Podcast back-end environment chosen at start-up from the app's environment setting.
 */
enum class PodcastEnvironment {
    SIT,
    UAT,
    PROD,
}
