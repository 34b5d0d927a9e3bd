/*
 * Records the collection ID, cursors and limit of a search request; the copy constructor builds
 * new cursors.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

open class SearchResultRequest : Serializable, Verifiable {
    lateinit var collectionId: String
    lateinit var cursors: SearchResultCursors
    var limit: Int = 0

    constructor() : super()

    /**
     * Throws UninitializedPropertyAccessException if the source's collectionId or cursors were
     * never set. limit needs no check, since it defaults to 0.
     */
    constructor(from: SearchResultRequest) {
        collectionId = from.collectionId
        cursors = SearchResultCursors(from.cursors)
        limit = from.limit
    }

    @Deprecated("Since v0.19.10. Use constructor() instead")
    constructor(
            collectionId: String,
            cursors: SearchResultCursors,
            limit: Int
    ) {
        this.collectionId = collectionId
        this.cursors = cursors
        this.limit = limit
    }

}
