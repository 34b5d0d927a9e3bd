/*
 * Narrows Screen to collection screen metadata and adds no state of its own; the copy and the
 * deprecated id-and-frames constructors hand their arguments directly to Screen.
 */
package com.sylavel.newskit.data.screens.newskit.screens

import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.Screen
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionScreenMetadata

open class CollectionScreen<T : CollectionScreenMetadata> : Screen<T> {

    constructor()

    // Copy constructor
    constructor(from: CollectionScreen<T>) : super(from)

    /**
     * @deprecated Since v0.19.10. Use [CollectionScreen] instead
     **/
    @Deprecated("Since v0.19.10. Use constructor() instead")
    constructor(id: String, frames: List<FrameParams>) : super(id, frames)
}
