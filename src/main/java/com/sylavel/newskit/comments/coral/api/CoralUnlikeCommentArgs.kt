/*
 * Unlike-comment arguments carrying an optional unlike id, which is null when omitted.
 */
package com.sylavel.newskit.comments.coral.api

import com.sylavel.newskit.comments.api.UnlikeCommentArgs

open class CoralUnlikeCommentArgs(val unlikeId: String? = null) : UnlikeCommentArgs()
