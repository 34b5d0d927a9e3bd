/*
 * Adds a game title and url, both nullable, to image frame params.
 */
package com.news.metroreel.frame

import com.sylavel.newskit.data.api.model.ImageFrameParams

data class MEGameItemFrameParams(
    val title: String?,
    val url: String?,
) : ImageFrameParams()
