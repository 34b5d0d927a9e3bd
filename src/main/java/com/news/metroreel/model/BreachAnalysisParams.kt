/*
 * Immutable holder of optional Nielsen and Tealium routes, a content type, and a Tealium section
 * flag that defaults to true.
 */
package com.news.metroreel.model

data class BreachAnalysisParams(
    val nielsenRoute: String? = null,
    val tealiumRoute: String? = null,
    val contentType: String? = null,
    val trackTealiumSection: Boolean = true
)
