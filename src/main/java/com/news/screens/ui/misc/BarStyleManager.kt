package com.news.screens.ui.misc

import com.news.screens.models.styles.BarStyle

open class BarStyleManager(val styles: List<BarStyle>) {

    protected open val barStyles: Map<String?, BarStyle> by lazy {
        // When two styles share a collection key, the later one wins.
        styles.associateBy { it.collectionKey }
    }

    // The last style flagged as default, otherwise the first style
    open val default: BarStyle? by lazy {
        styles.lastOrNull { it.isDefault } ?: styles.firstOrNull()
    }

    open fun getBarStyle(id: String?): BarStyle? {
        // An unknown or null id falls back to default, which is null only when styles is empty.
        return barStyles[id] ?: default
    }
}
