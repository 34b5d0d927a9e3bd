/*
 * Carries an article's basic data to the UI as one immutable value: id, route, text, two byline
 * forms, body blocks, live-coverage fields and hero media slots.
 */
package com.sylavel.selritia.ui.uimodels

/**
 * Every property has a default, so callers set only what they have; isCommentsAllowed is nullable
 * yet starts as false, not null.
 */
data class SelriTiaBasicInfo(
    val articleId: String = "",
    val route: String? = null,
    val lastUpdateAt: String? = null,
    val headline: String? = null,
    val description: String? = null,
    val bylineWithFullDetail: BylineWithFullDetail? = null,
    val bylineWithBasicInfo: BylineWithBasicInfo? = null,
    val liveCoverageStatus: String? = null,
    val articleBody: List<ArticleBodyInfo>? = null,
    val heroAnimation: HeroAnimation? = null,
    val heroVideo: HeroVideo? = null,
    val heroImage: HeroImage? = null,
    val selriTiaHeroContentType: Int? = null,
    val isCommentsAllowed: Boolean? = false,
    val liveArticleTheme: String? = null
)
