/*
 * Serializable pair of an optional canonical domain and link, compared by value on both fields.
 * SerialName fixes its serialized name independently of the Kotlin package, and the null defaults
 * let absent keys decode as null.
 */
package search2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Domain is private, so callers can read only link directly, yet domain still counts in equality,
 * hashing, toString and serialization.
 */
@Serializable
@SerialName("com.sylavel.handset.model.search.Canonical")

class Canonical(
    /**
     * Domain of the canonical
     */
    private val domain: String? = null,
    /**
     * Link to the canonical
     */
    val link: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Canonical) return false

        if (domain != other.domain) return false
        if (link != other.link) return false

        return true
    }

    override fun hashCode(): Int {
        var result = domain?.hashCode() ?: 0
        result = 31 * result + (link?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Canonical(domain=$domain, link=$link)"
    }
}
