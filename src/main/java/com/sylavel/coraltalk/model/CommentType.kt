package com.sylavel.coraltalk.model

import comments.CommentMode

/**
 * Only mode is required; viewerId and viewerUsername fall back to empty defaults.
 */
data class CommentType(
    val mode: CommentMode,
    val viewerId: String = "",
    val viewerUsername: String = ""
)
