/*
 * Holds the data for one podcast episode frame as a data class, so equality and hashing cover
 * every field. The fields are identifiers, styled texts, media, episode details, comments and paid
 * status, and all of them are nullable.
 */
package com.sylavel.newscomau.app.frames

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newscomau.app.models.Comments

data class MEEpisodeFrameParams(
    val articleId: String?,
    val episodeId: String?,
    val title: Text?,
    val episodeDesc: Text?,
    val duration: Text?,
    val backgroundShapeColor: String?,
    val media: MEMedia?,
    val publishDate: Text?,
    val episodeDetails : EpisodeDescriptionParams?,
    val comments: Comments?,
    val paidStatus: String?
) : FrameParams() {
    init {
        // Sets the inherited type key to a fixed value, so every instance reports "podcastEpisode"
        // whatever its fields hold.
        type = "podcastEpisode"
    }
}
