package com.news.screens.repository.repositories

/**
 * Filters default to null, which differs from an empty list.
 */
data class Modifier(val filters: List<FilterItem>? = null)
