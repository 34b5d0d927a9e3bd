package com.news.screens.frames

/**
 * Frame params that lead to other screens, whose ids can be loaded ahead.
 */
interface ScreenOwner {
    val screenIds: Set<String>
}
