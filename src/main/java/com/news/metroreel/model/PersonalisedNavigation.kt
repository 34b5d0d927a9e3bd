/*
 * A serializable value that pairs an optional facet id string with an optional MENavigation, equal
 * when both match; the navigation is compared through its own equals.
 */
package com.news.metroreel.model

import com.news.metroreel.frame.menu.MENavigation
import java.io.Serializable

data class PersonalisedNavigation(
        val facetId: String?,
        val navigation: MENavigation?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonalisedNavigation) return false

        if (facetId != other.facetId) return false
        if (navigation != other.navigation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = facetId?.hashCode() ?: 0
        // A null navigation contributes 0 to the hash.
        result = 31 * result + (navigation?.hashCode() ?: 0)
        return result
    }
}
