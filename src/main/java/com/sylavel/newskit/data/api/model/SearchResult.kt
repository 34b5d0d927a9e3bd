/*
 * Holds one page of search results, together with the cursors and the request that produced it.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

open class SearchResult : Serializable, Verifiable {
    lateinit var results: List<FrameParams>
    lateinit var cursors: SearchResultCursors
    lateinit var request: SearchResultRequest

    constructor() : super()

    /**
     * Reads every lateinit field of the source, so it throws UninitializedPropertyAccessException
     * if the source was never filled. The results go into a new list that holds the same frames.
     */
    constructor(from: SearchResult) {
        results = from.results.toList()
        cursors = SearchResultCursors(from.cursors)
        request = SearchResultRequest(from.request)
    }

    @Deprecated("Since v0.19.10. Use constructor() instead")
    constructor(
            results: List<FrameParams>,
            cursors: SearchResultCursors,
            request: SearchResultRequest
    ) {
        this.results = results
        this.cursors = cursors
        this.request = request
    }

}
