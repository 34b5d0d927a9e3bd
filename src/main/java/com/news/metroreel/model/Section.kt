/*
 * A serializable name and route pair, used as the type of MyNewsSection's main section and of its
 * sub-section list elements.
 */
package com.news.metroreel.model

import java.io.Serializable

data class Section(
        val name: String?,
        val route: String?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Section) return false

        if (name != other.name) return false
        if (route != other.route) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        // The hash combines the two fields as 31 * nameHash + routeHash, with null counting as 0.
        result = 31 * result + (route?.hashCode() ?: 0)
        return result
    }
}
