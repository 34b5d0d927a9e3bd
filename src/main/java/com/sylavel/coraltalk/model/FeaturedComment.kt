/*
 * Immutable record of one comment's id, username, body, like and share counts, all nullable.
 */
package com.sylavel.coraltalk.model

data class FeaturedComment(
        val commentId: String?,
        val username: String?,
        val commentBody: String?,
        val likesCount: Int?,
        val sharesCount: Int?
)
