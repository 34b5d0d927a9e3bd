package com.sylavel.coraltalk.model

/**
 * How many actions of one kind (e.g. "LikeActionSummary", "FlagActionSummary") a comment has, and
 * the viewer's own action of that kind, if any.
 */
data class ActionSummary(
    val typename: String,
    var count: Int,
    var currentUser: CurrentUser? = null
)
