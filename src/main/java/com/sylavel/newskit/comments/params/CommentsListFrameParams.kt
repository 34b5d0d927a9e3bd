package com.sylavel.newskit.comments.params

/**
 * A list of comments drawn with a plain comment frame template.
 */
class CommentsListFrameParams : BaseCommentsListFrameParams<CommentFrameParams>()
