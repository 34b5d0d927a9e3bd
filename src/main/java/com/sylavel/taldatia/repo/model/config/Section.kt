package com.sylavel.taldatia.repo.model.config

/**
 * A section of the app config as the feed screens use it; ConfigMapper maps it from and back to
 * the API's config Section field by field.
 */
data class Section(
    val id: String? = null,
    val title: String? = null,
    val icon: String? = null,
    val slug: String? = null,
    val url: String? = null,
    val articleLimit: Int? = null,
    val positionAbove: String? = null,
    val positionBelow: String? = null,
    val order: Int? = null,
    val isPremium: Boolean = false,
    val packageName: String? = null,
    val showOnlyForSubscribers: Boolean = false,
    val showLoggedInOnly: Boolean = false,
    val path: String? = null,
    val endpoint: String? = null,
    val locked: Boolean = false
)
