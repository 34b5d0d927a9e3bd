/*
 * Groups a story's comment counts and comments with a nullable id, url and metadata.
 */
package com.sylavel.coraltalk.model

data class Story(
    val id: String?,
    val commentCounts: CommentCounts,
    val comments: Comments,
    val url: String?,
    val metadata: Metadata?
)
