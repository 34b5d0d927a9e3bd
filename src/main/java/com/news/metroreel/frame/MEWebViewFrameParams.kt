package com.news.metroreel.frame

import com.news.metroreel.frame.model.MEArticleScreenMetadata
import com.sylavel.newskit.data.api.model.WebViewFrameParams

/**
 * Web view params of an ME article; the article activity hands each one its screen's metadata,
 * which the embed's analytics script reads. The metadata is not part of the feed.
 */
open class MEWebViewFrameParams : WebViewFrameParams() {
    @Transient
    var meArticleScreenMetadata: MEArticleScreenMetadata? = null
}
