/*
 * Serializable record of a section's path, caption and route, all optional and null by default, so
 * absent keys decode to null. Equality, hashing and toString all use the three fields in the same
 * order.
 */
package search2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three properties are private, so outside code sees them only through equals, hashCode,
 * toString and serialization.
 */
@Serializable
@SerialName("com.sylavel.handset.model.search.DomainSectionDetails")

class DomainSectionDetails(
    /**
     * Section path
     */
    private val path: String? = null,
    /**
     * Section caption
     */
    private val caption: String? = null,
    /**
     * Section route
     */
    private val route: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DomainSectionDetails) return false

        if (path != other.path) return false
        if (caption != other.caption) return false
        if (route != other.route) return false

        return true
    }

    /**
     * Nulls hash as 0, so an instance whose three fields are all null hashes to 31*(31*0+0)+0 = 0.
     */
    override fun hashCode(): Int {
        var result = path?.hashCode() ?: 0
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + (route?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DomainSectionDetails(path=$path, caption=$caption, route=$route)"
    }
}
