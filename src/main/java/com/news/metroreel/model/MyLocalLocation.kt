/*
 * A serializable value of an optional postcode and suburb, equal only when both strings match
 * exactly, including case.
 */
package com.news.metroreel.model

import java.io.Serializable

data class MyLocalLocation(
        val postcode: String?,
        val suburb: String?
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyLocalLocation) return false

        if (postcode != other.postcode) return false
        if (suburb != other.suburb) return false

        return true
    }

    override fun hashCode(): Int {
        // A null postcode and a null suburb together hash to 0.
        var result = postcode?.hashCode() ?: 0
        result = 31 * result + (suburb?.hashCode() ?: 0)
        return result
    }
}
