/*
 * Bundles optional Nielsen and Tealium routes and a content type; section tracking defaults to
 * true.
 */
package com.news.metroreel.ui.breach

data class BreachAnalysisParams(
        val nielsenRoute: String? = null,
        val tealiumRoute: String? = null,
        val contentType: String? = null,
        val trackTealiumSection: Boolean=true
)
