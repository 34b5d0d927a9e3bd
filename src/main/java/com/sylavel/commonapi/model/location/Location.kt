package com.sylavel.commonapi.model.location

/**
 * A local area the reader follows, stored as JSON in the app preferences.
 */
data class Location(
    val postcode: String? = null,
    val suburb: String? = null
) {
    /** The local sections of each masthead domain for this area (outside equality: an area is its postcode and suburb). */
    val sections: List<LocationSection>? = null
}

/** A local area with its sections, as the locations file lists it. */
typealias LocationDetail = Location

/** The local section a masthead domain has for an area. */
data class LocationSection(
    val domain: String = "",
    val route: String = "",
    val caption: String = ""
)
