/*
 * A media model extended with optional podcast and episode titles, episode type and podcast
 * category.
 */
package com.sylavel.newscomau.app.frames

import com.news.screens.models.styles.Text
import com.sylavel.newskit.data.api.model.Media

data class NAMedia(
    val podcastTitle: Text?,
    val episodeTitle: Text?,
    val episodeType: String?,
    val podcastCategory: String?
):Media()
