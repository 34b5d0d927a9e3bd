/*
 * Pairs each frame factory with its view holder factory, keyed by the frame factory's type key, so
 * lookups by key can find both.
 */
package com.news.screens.frames

import android.util.Pair

open class FrameRegistry {

    private val _factories = mutableMapOf<String, Pair<FrameFactory<*>, FrameViewHolderFactory<*>>>()

    /**
     * A read-only view of the live map, so later registrations show through it.
     */
    val factories: Map<String, Pair<FrameFactory<*>, FrameViewHolderFactory<*>>>
        get() = _factories

    open fun frameFactory(key: String?): FrameFactory<*>? = _factories[key]?.first

    open fun registerFrame(
        frameFactory: FrameFactory<*>,
        frameViewHolderFactory: FrameViewHolderFactory<*>
    ) {
        // A second factory with the same type key replaces the earlier pair without any error.
        _factories[frameFactory.typeKey()] = Pair(frameFactory, frameViewHolderFactory)
    }
}
