/*
 * Serializable theme that holds an optional list of bar styles.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.styles.BarStyle

import java.io.Serializable

open class PublicationTheme : Serializable {
    var barStyles: List<BarStyle>? = null

    /**
     * The copy gets a new list, so adding or removing entries leaves the source alone. The
     * BarStyle elements themselves are still shared.
     */
    constructor(from: PublicationTheme) {
        barStyles = from.barStyles?.toList()
    }
    constructor()
    @Deprecated("Since v0.19.10. Use constructor() instead")
    constructor(barStyles: List<BarStyle>?) {
        this.barStyles = barStyles?.toList()
    }
}
