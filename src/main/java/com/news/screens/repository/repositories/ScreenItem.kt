package com.news.screens.repository.repositories

/**
 * Only id is required; modifier is null when omitted.
 */
data class ScreenItem(
        val modifier: Modifier? = null,
        val id: String
)
