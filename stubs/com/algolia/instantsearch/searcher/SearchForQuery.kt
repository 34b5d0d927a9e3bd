// Stand-in for Algolia InstantSearch 3.x's com.algolia.instantsearch.searcher.SearchForQuery (3.x is not served
// by any registry): decides whether a query is worth a search.
package com.algolia.instantsearch.searcher

fun interface SearchForQuery {
    fun trigger(query: String?): Boolean

    companion object {
        val All: SearchForQuery = SearchForQuery { true }

        fun lengthAtLeast(length: Int): SearchForQuery = SearchForQuery { (it?.length ?: 0) >= length }
    }
}
