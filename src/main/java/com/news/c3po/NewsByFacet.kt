/*
 * Models a facet with its latest news items, plus a GraphQL selection set naming the fields to
 * request for it.
 */
package com.news.c3po

data class NewsByFacet(
  val createdDate: String,
  val domains: List<String>,
  val id: String,
  val latestContent: List<News>,
  val latestContentDate: String,
  val name: String,
  val route: String,
  val type: String,
  val updatedDate: String
) {
  companion object {
    /**
     * Nested braces select the fields returned for each latestContent item.
     */
    const val GRAPHQL_STRUCT: String = """{
id
createdDate
domains
latestContentDate
name
route
type
updatedDate
latestContent 
{
id
updatedDate
type
thumbnail4x3
thumbnail16x9
subtype
standfirst
liveDate
liveCoverage
kicker
headline
domainLink
customDate
commentsShown
canonicalLink
byline
accessType
}
}
"""
  }
}
