package com.sylavel.newskit.comments.api

/**
 * Open and memberless, so a comment service can add what it needs to report a comment.
 */
open class FlagCommentArgs
