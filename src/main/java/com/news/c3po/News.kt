/*
 * Holds one news item's fields. GRAPHQL_STRUCT lists the same fields as a GraphQL selection set,
 * one per line.
 */
package com.news.c3po

data class News(
    val accessType: String,
    val byline: String?,
    val canonicalLink: String,
    val commentsShown: Boolean,
    val customDate: String,
    val domainLink: String,
    val headline: String,
    val id: String,
    val kicker: String?,
    val liveCoverage: String?,
    val liveDate: String,
    val standfirst: String,
    val subtype: String?,
    val thumbnail16x9: String?,
    val thumbnail4x3: String,
    val type: String,
    val updatedDate: String
) {

    companion object {
        /**
         * Names all seventeen constructor fields, so a query using this selection asks for every
         * value News declares.
         */
        const val GRAPHQL_STRUCT = """{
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
"""
    }
}
