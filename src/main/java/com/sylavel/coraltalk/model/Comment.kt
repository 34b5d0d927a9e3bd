/*
 * Holds one comment with its author, asset, parent, moderation status and an optional page of
 * replies; fields such as body, status, level and visibility are mutable, so they can change after
 * construction.
 */
package com.sylavel.coraltalk.model

import app.graphql.types.ModerationStatus

/**
 * The showViewMoreButton default is computed only at construction: it is false only when replyPage
 * holds an empty list, and later changes to replyPage don't update it.
 */
data class Comment(
    var replyCount: Int = 0,
    val user: User,
    val createdAt: String,
    var body: String?,
    val id: String,
    val parent: Parent?,
    val myCommentParentId: String? = null,
    val myCommentParent: Comment? = null,
    var actionSummaries: List<ActionSummary?>? = null,
    val asset: Asset,
    var replyPage: CommentsPage? = null,
    var level: Int = 0,
    var status: ModerationStatus,
    val editing: Editing?,
    var showViewMoreButton: Boolean = !(replyPage?.comments?.isEmpty() == true),
    var isVisible: Boolean = true,
    var visibleItem: Int = 1,
    var commentRevisionId: String? = null,
    var isFeaturedComment: Boolean? = false
)
