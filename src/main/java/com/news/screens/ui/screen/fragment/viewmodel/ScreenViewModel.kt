/*
 * Abstract view model for a screen fragment that forwards screen loading, menu inflation, item
 * selection and bar styling to the ScreenMenu each subclass must supply, while subclasses also
 * define load. Inflating the menu runs updateMenu straight away, so the back button and menu state
 * are refreshed as soon as the menu exists.
 */
package com.news.screens.ui.screen.fragment.viewmodel

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.lifecycle.LifecycleObserver

import com.news.screens.models.base.Screen
import com.news.screens.ui.BaseContainerView
import com.news.screens.ui.common.BaseViewModel
import com.news.screens.ui.screen.fragment.BaseContainerScreenFragment
import com.news.screens.ui.screen.fragment.ScreenFragmentParams
import com.news.screens.ui.screen.fragment.ScreenMenu

/**
 * Base view model of a screen fragment, driving its [ScreenMenu].
 */
abstract class ScreenViewModel constructor(
        private val params: ScreenFragmentParams): BaseViewModel(), LifecycleObserver {

    abstract val screenMenu: ScreenMenu

    abstract fun load()

    /**
     * Only the screen and its view reach the menu; currentlyVisible is there for overrides.
     */
    open fun onScreenLoaded(screen: Screen<*>, screenView: BaseContainerView<*>, currentlyVisible: Boolean = true) {
        screenMenu.onScreenLoaded(screen, screenView)
    }

    open fun updateMenu() {
        screenMenu.setBackButtonVisibility()
        screenMenu.updateState()
    }

    /**
     * Inflation comes before updateMenu so the refresh acts on the menu just built.
     */
    open fun inflateMenu(menu: Menu, inflater: MenuInflater, fragment: BaseContainerScreenFragment) {
        screenMenu.inflate(menu, inflater, fragment)
        updateMenu()
    }

    open fun handleMenuItemSelected(item: MenuItem) {
        screenMenu.handleItemSelected(item)
    }


    /**
     * Has no backing field; reads and writes go straight to screenMenu.
     */
    var isApplyBarStyle: Boolean
        get() = screenMenu.isApplyBarStyle
        set(value) {
            screenMenu.isApplyBarStyle = value
        }
}
