/*
 * A serializable grouping of an optional main section with an optional list of sub-sections,
 * compared by value.
 */
package com.news.metroreel.model

import java.io.Serializable

data class MyNewsSection(
        val mainSection: Section? ,
        val subSections: List<Section>?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyNewsSection) return false

        if (mainSection != other.mainSection) return false
        // List equality checks the size and then each Section pairwise in order, so the same
        // sections in a different order are unequal.
        if (subSections != other.subSections) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mainSection?.hashCode() ?: 0
        result = 31 * result + (subSections?.hashCode() ?: 0)
        return result
    }
}
