/*
 * Every registration hook has an empty default body. An extension overrides only the hooks for
 * what it contributes: frames, additions, backgrounds, theaters or actions.
 */
package com.sylavel.newskit.extensions

import com.news.screens.frames.FrameRegistry
import com.news.screens.models.base.Action
import com.news.screens.models.base.Addition
import com.news.screens.models.base.Background
import com.news.screens.models.base.Theater
import com.news.screens.util.TypeRegistry

interface NewskitExtension {
    fun registerFrames(registry: FrameRegistry) {}
    fun registerAdditions(registry: TypeRegistry<Addition>) {}
    fun registerBackgrounds(registry: TypeRegistry<Background>) {}
    fun registerTheaters(registry: TypeRegistry<Theater<*, *>>) {}
    fun registerActions(registry: TypeRegistry<Action>) {}
}
