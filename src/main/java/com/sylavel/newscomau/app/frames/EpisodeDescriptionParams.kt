/*
 * Holds the optional styled parts of an episode description block; every field may be null, and
 * Serializable lets it go through Java serialization.
 */
package com.sylavel.newscomau.app.frames

import com.news.screens.models.Image
import com.news.screens.models.styles.Margin
import com.news.screens.models.styles.Text
import java.io.Serializable

data class EpisodeDescriptionParams(
    val margin: Margin?,
    val backgroundColor: String?,
    val title: Text?,
    val episodeTitle: Text?,
    val thumbnail: Image?,
    val publishDate: Text?,
    val duration: Text?,
    val longDesc: Text?
) : Serializable
