package com.sylavel.newskit.comments.api

/**
 * Open and memberless, so a comment service can add its own arguments for loading a list.
 */
open class CommentsArgs
