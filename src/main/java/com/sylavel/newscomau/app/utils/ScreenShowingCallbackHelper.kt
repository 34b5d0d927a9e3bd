/*
 * Reports the currently showing screen to a ScreenShowingCallback by combining pager selection
 * with screen load events, remembering loaded screens by position.
 */
package com.sylavel.newscomau.app.utils

import com.news.screens.models.base.Screen

class ScreenShowingCallbackHelper(private val screenShowingCallback: ScreenShowingCallback) {
    private var currentShowingScreen: Screen<*>? = null
        set(value) {
            field = value
            value?.let {
                screenShowingCallback.onScreenShowing(it, currentShowingScreenIndex)
            }
        }
    private var currentShowingScreenIndex: Int = 0

    private var currentShowingScreenSentByPageSelected: Screen<*>? = null
    private val indexScreenMap: MutableMap<Int, Screen<*>> = mutableMapOf()

    fun onScreenLoaded(position: Int, screen: Screen<*>) {
        indexScreenMap[position] = screen
        if (position == currentShowingScreenIndex) {
            // Skips the repeat when onPageSelected has already announced this exact screen. For
            // example, selecting page 2 with screen A loaded reports (A, 2); a later
            // onScreenLoaded(2, A) is swallowed and clears the marker; onScreenLoaded(2, B) then
            // reports (B, 2).
            if (screen == currentShowingScreenSentByPageSelected) {
                currentShowingScreenSentByPageSelected = null
                return
            }
            currentShowingScreen = screen
        }
    }

    fun onPageSelected(pageSelected: Int) {
        // The index is set first so the callback fired by the setter receives the new position; a
        // page that has not loaded yet is reported later by onScreenLoaded.
        currentShowingScreenIndex = pageSelected
        indexScreenMap[pageSelected]?.let {
            currentShowingScreenSentByPageSelected = it
            currentShowingScreen = it
        }
    }
}
