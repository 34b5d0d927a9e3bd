package com.sylavel.coraltalk.model

/**
 * The story a comment was posted on.
 */
data class Asset(
    val id: String?,
    val url: String?,
    val title: String?
)
