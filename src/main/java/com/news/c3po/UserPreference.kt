/*
 * Holds a user's preferences and followed facets, with a GraphQL selection set, an empty anonymous
 * placeholder and a next-order helper.
 */
package com.news.c3po

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class UserPreference(
  val createdDate: String,
  val facets: MutableSet<Facet>,
  val id: String,
  var postcode: String?,
  var suburb: String?,
  val updatedDate: String,
  var onboarded: Boolean
) {
  companion object {
    const val GRAPHQL_STRUCT: String = """{
id
postcode
suburb
onboarded
updatedDate
createdDate
facets
{
id
facetId
device
followedDate
followedFacetUrl
followedFromDomain
layoutId
name
order
type
}
}
"""

    fun mock4Anonymous(): UserPreference =
      UserPreference("", LinkedHashSet(), "", "", "", "", false)
  }

  suspend fun newFacetOrder(): Int = withContext(Dispatchers.Default) {
    // Takes the highest order plus one on the default dispatcher. For example, orders 0, 3 and 1
    // give 4, and an empty set gives 0.
    if (facets.isEmpty()) 0 else facets.sortedBy { it.order }[facets.size - 1].order + 1
  }
}
