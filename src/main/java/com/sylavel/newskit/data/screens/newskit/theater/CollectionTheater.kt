/*
 * Supplies the concrete collection theater by binding BaseCollectionTheater to a nested screen
 * class and CollectionTheaterMetadata. It also supplies a TheaterEntry that pairs the "collection"
 * type key with this class.
 */
package com.sylavel.newskit.data.screens.newskit.theater

import com.news.screens.theaters.TheaterEntry
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionScreenMetadata
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionTheaterMetadata
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen

/**
 * Concrete counterpart of [BaseCollectionTheater], which is abstract and so cannot be
 * instantiated directly.
 */
open class CollectionTheater :
        BaseCollectionTheater<CollectionTheater.CollectionTheaterScreenMetadata, CollectionTheaterMetadata> {

    constructor()

    // Copy constructor
    constructor(from: CollectionTheater) : super(from)

    /**
     * @deprecated Since v0.19.10. Use [CollectionTheater] instead
     **/
    @Deprecated("Since v0.19.10. Use constructor() instead")
    constructor(id: String, type: String) : super(id, type)

    /**
     * typeKey() repeats BaseCollectionTheater.TYPE as a literal, so the two strings must be kept
     * equal by hand.
     */
    open class CollectionTheaterEntry : TheaterEntry<CollectionTheater> {
        override fun typeKey(): String = "collection"
        override fun paramClass(): Class<CollectionTheater> = CollectionTheater::class.java
    }

    /**
     * Fixes CollectionScreen's metadata to CollectionScreenMetadata so it can serve as the
     * theater's screen type argument.
     */
    open class CollectionTheaterScreenMetadata :
            CollectionScreen<CollectionScreenMetadata>()
}
