package com.sylavel.newskit.comments.api

/**
 * Open and memberless, so a comment service can add what it needs to take back a like.
 */
open class UnlikeCommentArgs
