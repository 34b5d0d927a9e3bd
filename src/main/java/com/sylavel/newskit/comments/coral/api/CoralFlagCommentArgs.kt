package com.sylavel.newskit.comments.coral.api

import com.sylavel.api.content.comments.type.ACTION_ITEM_TYPE
import com.sylavel.api.content.comments.type.FLAG_REASON
import com.sylavel.newskit.comments.api.FlagCommentArgs

/**
 * A null reason makes the service disagree with an existing flag instead of raising a new one.
 */
open class CoralFlagCommentArgs(
    val commentId: String,
    val message: String,
    val reason: FLAG_REASON?,
    val itemType: ACTION_ITEM_TYPE
) : FlagCommentArgs()
