/*
 * Extends the stored article metadata with extra fields: comments flag, video duration, bottom
 * bar, paid status, content type and route. Building from an article screen copies each field that
 * is non-null in its metadata. Building from frame params leaves all six at their defaults.
 */
package com.news.metroreel.ui.savedarticles

import com.news.metroreel.frame.model.BottomBar
import com.news.metroreel.frame.model.MEArticleScreenMetadata
import com.sylavel.newskit.data.api.model.ArticleFrameParams
import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen
import com.sylavel.newskit.ui.article.StoredArticleMetadata

import timber.log.Timber

class MEStoredArticleMetadata : StoredArticleMetadata {

    /**
     * Defaults to false and the others to null. The constructor only overwrites a field when the
     * source value is non-null, so a null source keeps the default.
     */
    var hasComments: Boolean? = false
    var videoDuration: String? = null
    var bottomBar: BottomBar? = null
    var paidStatus: String? = null
    var contentType: String? = null
    var route: String? = null

    constructor(articleScreen: ArticleScreen<*>) : super(articleScreen) {
        // A null metadata becomes null and skips all copying; metadata of any other type throws
        // ClassCastException.
        val meMetaData = articleScreen.metadata as MEArticleScreenMetadata?
        if (meMetaData != null) {
            meMetaData.videoDuration?.let {
                videoDuration = it
            }
            meMetaData.hasComments?.let {
                hasComments = it
            }
            meMetaData.bottomBar?.let {
                bottomBar = it
            }
            meMetaData.paidStatus?.let {
                paidStatus = it
            }
            meMetaData.contentType?.let {
                contentType = it
            }
            meMetaData.route?.let {
                route = it
            }
        }
    }

    /**
     * Only logs; none of the six fields are set here, so they keep their defaults.
     */
    constructor(articleFrameParams: ArticleFrameParams) : super(articleFrameParams) {
        Timber.d("invoked")
    }
}
