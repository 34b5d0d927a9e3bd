/*
 * One page of comments with a next-page flag, untyped start and end cursors that default to null,
 * and a count that defaults to zero.
 */
package com.sylavel.coraltalk.model

class CommentsPage(val comments: List<Comment>,
                   val hasNextPage: Boolean,
                   val startCursor: Any? = null,
                   val endCursor: Any? = null,
                   val commentsCount: Long = 0)
