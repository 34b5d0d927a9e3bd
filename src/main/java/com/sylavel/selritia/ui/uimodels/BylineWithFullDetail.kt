package com.sylavel.selritia.ui.uimodels

/** The byline of a live blog: authors, author page, X handle, reading time, update time and source. */
data class BylineWithFullDetail(
    val bylines: String? = null,
    val authorUrl: String? = null,
    val twitterId: String? = null,
    val readingTime: String? = null,
    val updateTime: String? = null,
    val articleSource: String? = null,
)
