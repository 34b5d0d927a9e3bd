package com.sylavel.handset.utils

/**
 * The brand's search key (app.di2.SearchModule). The product's key is not in the tree: this is a
 * placeholder to be set beside SearchModule's application id, and searches fail until both are set.
 */
object BrandHashes {
    fun getSearchApiKey(): String = "YOUR_ALGOLIA_SEARCH_API_KEY"
}
