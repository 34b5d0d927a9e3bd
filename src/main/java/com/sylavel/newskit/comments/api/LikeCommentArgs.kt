package com.sylavel.newskit.comments.api

/**
 * Open and memberless, so a comment service can add what it needs to like a comment.
 */
open class LikeCommentArgs
