package com.sylavel.commonapi.model.location

/**
 * A local area the reader follows, stored as JSON in the app preferences.
 */
data class Location(
    val postcode: String? = null,
    val suburb: String? = null
)
