/*
 * Sets a screen's background from a Background model into a parent view and container. It is told
 * when the screen appears and disappears, and it frees its resources on release.
 */
package com.news.screens.util.background

import android.view.ViewGroup
import com.news.screens.models.base.Background
import com.news.screens.ui.container.Container

/**
 * Draws and changes a screen's background.
 */
interface ScreenBackgroundHelper {
    fun setupScreenBackground(background: Background, parent: ViewGroup, container: Container)

    fun willAppear()

    fun willDisappear()

    fun release()
}
