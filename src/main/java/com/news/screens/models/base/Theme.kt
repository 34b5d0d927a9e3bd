package com.news.screens.models.base

import com.news.screens.models.styles.BarStyle
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

/**
 * Theme is an object that defines alternative rendering variants for the app Theater.
 */
open class Theme : Serializable, Verifiable {

    /**
     * List of styles applied to the navigation menu items.(selected, not selected, etc...)
     */
    lateinit var barStyles: List<BarStyle>

    constructor()

    /**
     * Each BarStyle is copied, so edits to the copy never reach the source. The source's barStyles
     * must be set, or this read throws.
     */
    constructor(from: Theme) {

        barStyles = from.barStyles.map { BarStyle(it) }
    }

    @Deprecated(
        message = "Since v0.19.9. Use constructor() instead"
    )
    /**
     * Stores the given list without copying it.
     */
    constructor(barStyles: List<BarStyle>) {
        this.barStyles = barStyles
    }
}
