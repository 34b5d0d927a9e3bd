package com.sylavel.newskit.comments.coral.params

/**
 * The comments of one Coral asset (articleId), drawn with a Coral comment frame template.
 */
class CoralCommentsListFrameParams : BaseCoralCommentsListFrameParams<CoralCommentFrameParams>()
