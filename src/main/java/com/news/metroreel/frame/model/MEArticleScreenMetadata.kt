/*
 * Extends ArticleMetadata with nullable article fields such as a comments flag, video duration,
 * bottom bar, live update settings and authors; it adds no behaviour.
 */
package com.news.metroreel.frame.model

import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata

open class MEArticleScreenMetadata(
    val hasComments: Boolean?,
    val videoDuration:String?,
    val bottomBar: BottomBar?,
    val id: String?,
    val byline: String?,
    val originalSource: String?,
    val dateLive: String?,
    val paidStatus: String?,
    val contentType: String?,
    val route: String?,
    val liveUpdate: LiveUpdate?,
    val numberOfUpdates: Int?,
    val authors: List<String>?
) : ArticleMetadata()
