/*
 * Holds a comment's reaction counts; reaction may be null.
 */
package com.sylavel.coraltalk.model

data class ActionCounts(
    val reaction: Reaction?
)
