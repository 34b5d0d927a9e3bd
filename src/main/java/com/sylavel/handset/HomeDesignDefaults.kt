package com.sylavel.handset

import design.TorviTecPriroVan
import selritia.ui.design.LiveCoverageLargeValsaRaPriroVan

/**
 * The default design tokens the home and index fragments are injected with, for the Java
 * dependency graph (which cannot call constructors that take colours or sizes).
 */
object HomeDesignDefaults {
    @JvmStatic
    fun liveCoverageLarge(): LiveCoverageLargeValsaRaPriroVan = LiveCoverageLargeValsaRaPriroVan()

    @JvmStatic
    fun torviTec(): TorviTecPriroVan = TorviTecPriroVan()
}
