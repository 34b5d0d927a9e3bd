package com.news.screens.models.base

/**
 * Params that carry an id unique among their kind (e.g. a comment id), beyond the frame id.
 */
interface UniquelyIdentifiable {
    fun getUniqueId(): String
}
