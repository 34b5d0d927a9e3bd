package com.sylavel.newskit.bookmark

import com.news.screens.models.base.FrameParams
import com.sylavel.newskit.ui.article.StoredArticleMetadata

/**
 * Turns one stored (bookmarked) item into the params of the frame that shows it.
 */
interface MetadataFrameMapper {

    fun map(metadata: StoredArticleMetadata): FrameParams
}
