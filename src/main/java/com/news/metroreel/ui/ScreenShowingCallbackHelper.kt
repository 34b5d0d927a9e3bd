/*
 * Decides when a pager screen counts as showing and reports it, with its index, to
 * ScreenShowingCallback. Screens arrive asynchronously through onScreenLoaded and are cached by
 * position, while onPageSelected moves the current index. A screen is reported when its page is
 * selected after it loaded, or when it loads for the current page. For example, selecting page 0
 * reports cached A and marks it; reloading A at 0 then clears the mark without a second report.
 */
package com.news.metroreel.ui

import com.news.screens.models.base.Screen
import com.sylavel.newscomau.app.utils.ScreenShowingCallback

class ScreenShowingCallbackHelper(private val screenShowingCallback: ScreenShowingCallback) {

    private var currentShowingScreen: Screen<*>? = null
    private var currentShowingScreenSentByPageSelected: Screen<*>? = null
    /**
     * -1 means no page has been selected or loaded yet.
     */
    private var currentShowingScreenIndex = -1
    private val indexScreenMap = mutableMapOf<Int, Screen<*>>()

    private fun setCurrentShowingScreen(value: Screen<*>?) {
        currentShowingScreen = value
        value?.let { screenShowingCallback.onScreenShowing(it, currentShowingScreenIndex) }
    }

    fun onPageSelected(pageSelected: Int) {
        currentShowingScreenIndex = pageSelected
        // For a page not yet loaded, only the index changes, and the report waits for
        // onScreenLoaded.
        indexScreenMap[pageSelected]?.let {
            currentShowingScreenSentByPageSelected = it
            setCurrentShowingScreen(it)
        }
    }

    fun onScreenLoaded(position: Int, screen: Screen<*>) {
        indexScreenMap[position] = screen
        // The first loaded screen becomes current when no page was selected before.
        if (currentShowingScreenIndex == -1) {
            currentShowingScreenIndex = position
        }
        if (position == currentShowingScreenIndex) {
            // A different screen object at the current position, such as a reload, is reported
            // again.
            if (screen == currentShowingScreenSentByPageSelected) {
                currentShowingScreenSentByPageSelected = null
            } else {
                setCurrentShowingScreen(screen)
            }
        }
    }
}
