/*
 * An open argument type with no members for hiding comment replies, which subclasses can extend.
 */
package com.sylavel.newskit.comments.api

open class HideCommentRepliesArgs
