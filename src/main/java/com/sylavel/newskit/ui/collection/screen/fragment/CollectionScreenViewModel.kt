/*
 * Builds a simple screen view model whose menu is a CollectionMenu, with the cycler and bar style
 * applier supplied through an Injected holder.
 */
package com.sylavel.newskit.ui.collection.screen.fragment

import com.news.screens.ui.misc.TextScaleCycler
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.screen.fragment.ScreenMenu
import com.news.screens.ui.screen.fragment.viewmodel.SimpleScreenViewModel

open class CollectionScreenViewModel(
    val injected: Injected,
    private val collectionParams: CollectionParams
) : SimpleScreenViewModel(collectionParams, injected.barStyleApplier) {
    /**
     * This initializer runs before the next line is reached, which works because textScaleCycler
     * has no backing field and reads the constructor's injected holder directly.
     */
    override val screenMenu: ScreenMenu = CollectionMenu(textScaleCycler, barStyleApplier)
    protected val textScaleCycler: TextScaleCycler get() = injected.textScaleCycler

    open class Injected(
        val textScaleCycler: TextScaleCycler,
        val barStyleApplier: BarStyleApplier
    )
}
