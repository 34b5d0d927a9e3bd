/*
 * Download record in which only the content URL is required; ids, display strings, media and
 * episode details may be null.
 */
package com.sylavel.newscomau.app.models

import com.sylavel.newscomau.app.frames.EpisodeDescriptionParams
import com.sylavel.newscomau.app.frames.audio.params.MEMedia

data class Download(
        val contentUrl: String,
        val articleId: String?,
        val episodeId: String?,
        val title: String?,
        val description: String?,
        val duration: String?,
        val publishDate: String?,
        val media: MEMedia?,
        val episodeDetails: EpisodeDescriptionParams?
)
