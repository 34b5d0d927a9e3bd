/*
 * Receives a screen and its pager position whenever that screen becomes visible.
 */
package com.sylavel.newscomau.app.utils

import com.news.screens.models.base.Screen

interface ScreenShowingCallback {
    fun onScreenShowing(screen: Screen<*>, index: Int)
}
