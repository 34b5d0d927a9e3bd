/*
 * Narrows Screen to article metadata types and adds no state of its own; the copy and the
 * deprecated id-and-frames constructors pass their arguments straight to Screen.
 */
package com.sylavel.newskit.data.screens.newskit.screens

import com.news.screens.models.base.FrameParams
import com.news.screens.models.base.Screen
import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata

open class ArticleScreen<T : ArticleMetadata> : Screen<T> {

    constructor()

    // Copy constructor
    constructor(from: ArticleScreen<T>) : super(from)

    /**
     * @deprecated Since v0.19.10. Use [ArticleScreen] instead
     **/
    @Deprecated("Since v0.19.10. Use constructor() instead")
    constructor(id: String, frames: List<FrameParams>) : super(id, frames)
}
