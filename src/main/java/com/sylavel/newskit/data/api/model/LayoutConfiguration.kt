/*
 * Nests layout settings two levels deep: a type plus an InnerConfiguration that holds divider,
 * article and gallery configurations at several priorities. Each copy constructor rebuilds its
 * nested objects through their own copy constructors.
 */
package com.sylavel.newskit.data.api.model

import java.io.Serializable

@Deprecated("")
open class LayoutConfiguration : Serializable {
    var type: String? = null
    /**
     * Never null: it starts as an empty InnerConfiguration, so the copy constructor can rebuild it
     * without a null check.
     */
    var configuration = InnerConfiguration()

    constructor()
    constructor(from: LayoutConfiguration) {
        type = from.type
        configuration = from.configuration.let { InnerConfiguration(it) }
    }

    open class InnerConfiguration : Serializable {
        var divider: DividerConfiguration? = null
        var articlePriority1: ArticleConfiguration? = null
        var articlePriority2: ArticleConfiguration? = null
        var article: ArticleConfiguration? = null
        var galleryPriority1: GalleryConfiguration? = null
        var gallery: GalleryConfiguration? = null

        constructor()
        /**
         * Any null slot in the source stays null in the copy.
         */
        constructor(from: InnerConfiguration) {
            divider = from.divider?.let { DividerConfiguration(it) }
            articlePriority1 = from.articlePriority1?.let { ArticleConfiguration(it) }
            articlePriority2 = from.articlePriority2?.let { ArticleConfiguration(it) }
            article = from.article?.let { ArticleConfiguration(it) }
            galleryPriority1 = from.galleryPriority1?.let { GalleryConfiguration(it) }
            gallery = from.gallery?.let { GalleryConfiguration(it) }
        }
    }
}
