package com.news.c3po.models

/**
 * The JSON body of a GraphQL request to the preference service.
 */
data class GraphQlRequest(
    val query: String,
    val variables: Map<String, Any?>? = null
)
