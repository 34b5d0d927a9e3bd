/*
 * Holds a venue's location and name; any field may be null.
 */
package com.sylavel.api.sports.v2.models.fixturesndresults

data class Venue(
    val city: String? = null,
    val country: String? = null,
    val id: Int? = null,
    val name: String? = null,
    val state: String? = null
)
