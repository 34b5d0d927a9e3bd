package com.sylavel.newskit.comments.api

/**
 * Arguments for posting a comment; body is the text the user typed.
 */
open class NewCommentArgs(val body: String)
