/*
 * Holds the optional before and after cursors of a search result; either may be null.
 */
package com.sylavel.newskit.data.api.model

import java.io.Serializable

open class SearchResultCursors : Serializable {
    var before: String? = null
    var after: String? = null

    constructor() : super()

    constructor(from: SearchResultCursors) {
        before = from.before
        after = from.after
    }
}
