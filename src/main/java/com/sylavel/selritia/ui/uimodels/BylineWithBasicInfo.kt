package com.sylavel.selritia.ui.uimodels

/** The short byline of a live blog: authors and update time. */
data class BylineWithBasicInfo(
    val bylines: String? = null,
    val updateTime: String? = null,
)
