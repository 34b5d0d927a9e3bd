/*
 * Pairs a comment mode with the viewer's id and username, which callers may omit.
 */
package com.sylavel.coraltalk.model

import app.comments4.CommentMode

data class CommentType(
    val mode: CommentMode,
    val viewerId: String = "",
    val viewerUsername: String = ""
)
