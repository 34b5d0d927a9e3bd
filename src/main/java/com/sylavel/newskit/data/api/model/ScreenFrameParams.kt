/*
 * Container frame parameters that wrap a whole screen and offer that screen's frames as their
 * child frames. The class is deprecated because of low performance.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.Screen

@Deprecated("Due to low performance. Since v0.19.29")
open class ScreenFrameParams : ContainerFrameParams {
    lateinit var screen: Screen<*>

    constructor()
    @Deprecated("Since v0.19.10. Use constructor() instead")
    constructor(screen: Screen<*>) {
        this.screen = screen
    }

    /**
     * The copy points to the same Screen object as the source rather than a copy of it.
     */
    constructor(from: ScreenFrameParams) : super(from) {
        screen = from.screen
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenFrameParams) return false
        if (!super.equals(other)) return false

        if (screen != other.screen) return false

        return true
    }

    override fun hashCode(): Int {
        // Reads screen, so hashing an instance whose screen was never set throws.
        return 31 * super.hashCode() + screen.hashCode()
    }

    /**
     * Read from the wrapped screen each time, so the children always reflect the current
     * screen.frames.
     */
    override val childFrames: List<FrameParams> get() {
        return screen.frames
    }
}
