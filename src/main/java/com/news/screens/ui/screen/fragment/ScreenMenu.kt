package com.news.screens.ui.screen.fragment

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.MenuRes
import com.news.screens.models.base.Screen
import com.news.screens.ui.BaseContainerView

/**
 * Base class for every screen menu
 */
abstract class ScreenMenu(val barStyleApplier: BarStyleApplier) {

    @get:MenuRes
    abstract val menuRes: Int

    protected lateinit var fragment: BaseContainerScreenFragment

    protected var menu: Menu? = null

    open var showsBackButton: Boolean = false

    open var isApplyBarStyle: Boolean = true

    /**
     * False before inflate() has set fragment. This guards the lateinit property from an
     * uninitialized access.
     */
    protected open val isCurrentVisibleFragment: Boolean
        get() = ::fragment.isInitialized && fragment.isResumed

    abstract fun handleItemSelected(item: MenuItem)

    open fun inflate(
        menu: Menu,
        inflater: MenuInflater,
        fragment: BaseContainerScreenFragment
    ) {
        // fragment must be assigned before applyStyle receives it.
        this.menu = menu
        this.fragment = fragment
        inflater.inflate(menuRes, menu)
        // The bar style is applied on every inflate while isApplyBarStyle is true.
        if (isApplyBarStyle) barStyleApplier.applyStyle(fragment)
    }

    /**
     * Called when the Screen view for this menu is loaded by the fragment
     *
     * @param screen Screen instance that's loaded for this menu
     * @param screenView Screen's view instance
     */
    open fun onScreenLoaded(screen: Screen<*>, screenView: BaseContainerView<*>) = Unit

    /**
     * Called when Screen's state is updated. Implementations should ensure their state
     * is in sync with fragment and/or screen.
     */
    open fun onStateUpdated() = Unit

    /**
     * Sets the back button visibility of the fragment's actionbar in accordance
     * with this menu's [showsBackButton] flag.
     */
    open fun setBackButtonVisibility() {
        // Does nothing until inflate() has run and the fragment is resumed.
        if (isCurrentVisibleFragment) {
            fragment.actionBar?.setDisplayHomeAsUpEnabled(showsBackButton)
            if (isApplyBarStyle) barStyleApplier.applyStyle(fragment)
        }
    }

    fun updateState() {
        // State updates are dropped while the fragment is not resumed, and no replay of them
        // follows.
        if (isCurrentVisibleFragment) {
            onStateUpdated()
        }
    }
}
