/*
 * A serializable value that pairs an optional route string with an optional story number, equal
 * when both fields match.
 */
package com.news.metroreel.model

import java.io.Serializable

data class HomepageAnalytics(val route: String?, val storyNumber: Int?) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HomepageAnalytics) {
            return false
        }

        if (route != other.route) {
            return false
        }
        if (storyNumber != other.storyNumber) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so a null route with storyNumber 2 hashes to 31 * 0 + 2 = 2.
        var result = route?.hashCode() ?: 0
        result = 31 * result + (storyNumber?.hashCode() ?: 0)
        return result
    }
}
