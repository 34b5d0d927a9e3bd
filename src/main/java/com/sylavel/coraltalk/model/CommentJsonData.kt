/*
 * Pairs a viewer with a story, and either one may be null.
 */
package com.sylavel.coraltalk.model

data class CommentJsonData(
    val viewer: Viewer?,
    val story: Story?
)
