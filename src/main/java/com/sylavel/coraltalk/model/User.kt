/*
 * User with a required id and username; actionSummaries is mutable and defaults to null.
 */
package com.sylavel.coraltalk.model

data class User(
    val id: String,
    val username: String,
    val displayName: String?,
    var actionSummaries: List<ActionSummary>? = null
)
