/*
 * Holds an edition's bar styles; copying makes a new list whose BarStyle elements are shared with
 * the source.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.styles.BarStyle
import java.io.Serializable

open class EditionTheme() : Serializable {
    var barStyles: List<BarStyle>? = null

    /** Copy constructor.  */
    constructor(from: EditionTheme) : this() {
        barStyles = from.barStyles?.toList()
    }
}
