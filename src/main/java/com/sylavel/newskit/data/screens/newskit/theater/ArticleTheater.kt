package com.sylavel.newskit.data.screens.newskit.theater

import com.news.screens.theaters.TheaterEntry
import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata
import com.sylavel.newskit.data.screens.newskit.screens.ArticleScreen

/**
 * Concrete counterpart of [BaseArticleTheater], which is abstract and so cannot be
 * instantiated directly.
 */
open class ArticleTheater : BaseArticleTheater<ArticleTheater.ArticleScreenMetadata, ArticleMetadata> {

    /**
     * The copy constructor leaves all copying to the Theater superclass.
     */
    constructor()

    // Copy constructor
    constructor(from: ArticleTheater) : super(from)

    /**
     * @deprecated Since v0.19.10. Use [ArticleTheater] instead
     **/
    @Deprecated("Since v0.19.10. Use constructor() instead")
    constructor(id: String, type: String) : super(id, type)

    open class ArticleTheaterEntry : TheaterEntry<ArticleTheater> {
        // Must stay equal to BaseArticleTheater.TYPE, or the two no longer name the same type.
        override fun typeKey(): String = "article"
        // Maps the "article" key to this class.
        override fun paramClass(): Class<ArticleTheater> = ArticleTheater::class.java
    }

    /**
     * This is the screen type S for this theater, and it fixes the metadata to ArticleMetadata.
     */
    open class ArticleScreenMetadata : ArticleScreen<ArticleMetadata>()
}
