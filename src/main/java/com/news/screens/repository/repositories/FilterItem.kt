package com.news.screens.repository.repositories

/**
 * A followed [category] of [domain], sent in the body of a theater request.
 */
data class FilterItem(val domain: String, val category: String)
