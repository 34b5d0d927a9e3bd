package com.sylavel.selritia.ui.uimodels

import java.util.UUID

/** The byline row of a live blog. */
data class BylineFullDetailUiModel(
    val bylines: String?,
    val authorUrl: String?,
    val twitterId: String?,
    val readingTime: String?,
    val updateTime: String?,
    val articleSource: String?,
    override val id: String = "Byline_" + UUID.randomUUID(),
) : UIModel
