/*
 * Carries a published comment total as a Long, which may be null.
 */
package com.sylavel.coraltalk.model

data class CommentCounts(
    val totalPublished: Long?
)
