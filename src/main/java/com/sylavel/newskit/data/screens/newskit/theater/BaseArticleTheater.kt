/*
 * Binds Theater's screen type to ArticleScreen subclasses and its metadata to ArticleMetadata,
 * forwarding its constructors to Theater and exposing the "article" key as TYPE.
 */
package com.sylavel.newskit.data.screens.newskit.theater

import com.news.screens.models.base.Theater
import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen

/**
 * Base theater for the "article" type; [ArticleTheater] is its concrete form.
 */
abstract class BaseArticleTheater<S : ArticleScreen<*>, M : ArticleMetadata> :
        Theater<S, M> {
    constructor() : super()

    // Copy constructor
    constructor(from: BaseArticleTheater<S, M>) : super(from)

    @Deprecated("Since v0.19.10. Use constructor() instead")
    constructor(id: String, type: String) : super(id, type)

    companion object {
        // ArticleTheaterEntry's typeKey() returns the same string as its own literal, so changing
        // one does not change the other.
        const val TYPE = "article"
    }
}
