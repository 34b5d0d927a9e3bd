/*
 * Events describing a change to which facets are followed, where each case carries the facet acted
 * on and a list of facet names. Both cases define equality by value over both fields. Two events
 * match only when they are the same case, with equal names and lists holding the same names in the
 * same order.
 */
package app.article.model2

sealed class FacetFollowEvent {
    /**
     * Equality requires other to be a Followed, so a Followed and an Unfollowed with identical
     * fields are never equal.
     */
    class Followed(val facetName: String, val followedFacetNames: List<String>): FacetFollowEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Followed) return false

            if (facetName != other.facetName) return false
            if (followedFacetNames != other.followedFacetNames) return false

            return true
        }

        override fun hashCode(): Int {
            var result = facetName.hashCode()
            result = 31 * result + followedFacetNames.hashCode()
            return result
        }

        override fun toString(): String {
            return "Followed(facetName=$facetName, followedFacetNames=$followedFacetNames)"
        }
    }
    class Unfollowed(val facetName: String, val followedFacetNames: List<String>): FacetFollowEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Unfollowed) return false

            if (facetName != other.facetName) return false
            if (followedFacetNames != other.followedFacetNames) return false

            return true
        }

        override fun hashCode(): Int {
            var result = facetName.hashCode()
            result = 31 * result + followedFacetNames.hashCode()
            return result
        }

        override fun toString(): String {
            return "Unfollowed(facetName=$facetName, followedFacetNames=$followedFacetNames)"
        }
    }
}
