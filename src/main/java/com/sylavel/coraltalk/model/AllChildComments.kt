/*
 * Wraps a comment's replies as a nullable list of edges.
 */
package com.sylavel.coraltalk.model

data class AllChildComments(
    val edges: List<Edge>?
)
