/*
 * Serializable value for one podcast episode: ids, styled texts, media, date, details and
 * comments, all nullable, with data-class equality and copy.
 */
package com.sylavel.newscomau.app.frames

import com.news.screens.models.styles.Text
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newscomau.app.models.Comments
import java.io.Serializable

data class MEEpisode(
    val articleId: String?,
    val episodeId: String?,
    val title: Text?,
    val episodeDesc: Text?,
    val duration: Text?,
    val backgroundShapeColor: String?,
    val media: MEMedia?,
    val publishDate: Text?,
    val episodeDetails: EpisodeDescriptionParams?,
    val comments: Comments?
) : Serializable
