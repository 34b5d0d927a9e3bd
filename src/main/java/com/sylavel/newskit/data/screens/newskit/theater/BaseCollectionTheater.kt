package com.sylavel.newskit.data.screens.newskit.theater

import com.news.screens.models.base.Theater
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionTheaterMetadata
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen

/**
 * Base theater for the "collection" type; [CollectionTheater] is its concrete form.
 */
abstract class BaseCollectionTheater<S : CollectionScreen<*>, M : CollectionTheaterMetadata> :
        Theater<S, M> {
    /**
     * The generic bounds tie screens to CollectionScreen and metadata to
     * CollectionTheaterMetadata.
     */
    constructor() : super()

    // Copy constructor
    constructor(from: BaseCollectionTheater<S, M>) : super(from)

    /**
     * @deprecated Since v0.19.10. Use [BaseCollectionTheater] instead
     **/
    @Deprecated("Since v0.19.10. Use constructor() instead")
    constructor(id: String, type: String) : super(id, type)

    companion object {
        // This value is also written as a literal in CollectionTheaterEntry.typeKey, so change
        // both together.
        const val TYPE = "collection"
    }
}
