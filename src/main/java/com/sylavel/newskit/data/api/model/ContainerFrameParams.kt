/*
 * Base for frames that hold child frames. It gathers the screen ids of every child that is itself
 * a ScreenOwner, and it folds the child list into equality and hashing.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.frames.ScreenOwner
import com.news.screens.models.base.FrameParams

abstract class ContainerFrameParams : FrameParams, ScreenOwner {
    constructor() : super()

    /** Copy constructor.  */
    constructor(from: ContainerFrameParams) : super(from)

    /**
     * Compared as a list in equals, so the same children in a different order make two containers
     * unequal.
     */
    protected abstract val childFrames: List<FrameParams>

    override val screenIds: Set<String>
        get() {
            val ids = mutableListOf<String>()
            childFrames.forEach {
                ids.addAll((it as? ScreenOwner)?.screenIds ?: emptySet())
            }
            // Children that are not a ScreenOwner add nothing, and shared ids collapse here; for
            // example, children with {a, b} and {b} give {a, b}.
            return ids.toSet()
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContainerFrameParams) return false
        if (!super.equals(other)) return false

        if (childFrames != other.childFrames) return false

        return true
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31 + childFrames.hashCode()
    }
}
