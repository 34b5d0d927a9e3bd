/*
 * Background of a view with an optional fallback. Equality follows the fallback chain.
 */
package com.news.screens.models.base

import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

/**
 * Background of a view, with an optional fallback background.
 */
open class Background(
    var fallback: Background? = null
) : Serializable, Verifiable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Background) return false

        if (fallback != other.fallback) return false

        return true
    }

    override fun hashCode(): Int {
        // A null fallback hashes to 0 through Kotlin's nullable hashCode. A non-null fallback's
        // hash is computed recursively down the chain.
        return fallback.hashCode() * 31
    }
}
