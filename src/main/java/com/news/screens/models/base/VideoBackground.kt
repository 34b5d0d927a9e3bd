/*
 * Background subtype that holds only a content URL string for a video.
 */
package com.news.screens.models.base

data class VideoBackground(
        var contentUrl: String
) : Background()
