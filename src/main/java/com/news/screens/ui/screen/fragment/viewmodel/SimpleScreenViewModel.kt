package com.news.screens.ui.screen.fragment.viewmodel

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.news.screens.ui.screen.fragment.BarStyleApplier
import com.news.screens.ui.screen.fragment.BaseContainerScreenFragment
import com.news.screens.ui.screen.fragment.ScreenFragmentParams
import com.news.screens.ui.screen.fragment.ScreenMenu

/**
 * The view model of a screen that loads itself and has no menu items: its menu only applies the
 * bar style.
 */
open class SimpleScreenViewModel(
    params: ScreenFragmentParams.Simple,
    protected val barStyleApplier: BarStyleApplier
) : ScreenViewModel(params) {

    override val screenMenu: ScreenMenu = object : ScreenMenu(barStyleApplier) {
        override val menuRes: Int = 0

        override fun handleItemSelected(item: MenuItem) = Unit

        override fun inflate(menu: Menu, inflater: MenuInflater, fragment: BaseContainerScreenFragment) {
            this.menu = menu
            this.fragment = fragment
            if (isApplyBarStyle) barStyleApplier.applyStyle(fragment)
        }
    }

    override fun load() = Unit
}
