/*
 * A source of paged content: it reports its state and emits further frames, or a whole screen.
 */
package com.news.screens.frames

import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.Screen

import io.reactivex.Observable

interface Paginator {
    enum class Method { FRAMES, SCREEN }

    fun hasMore(): Boolean
    fun isFetching(): Boolean
    fun fetchMore(): Observable<List<FrameParams>>

    /**
     * By default this completes at once without emitting a screen.
     */
    fun fetchScreen(): Observable<out Screen<*>> = Observable.empty()
}
