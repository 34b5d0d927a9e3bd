package com.sylavel.coraltalk.model

/**
 * The kinds of action summary a comment carries, named as the server's typename gives them.
 */
enum class ActionSummaryType {
    LikeActionSummary
}
