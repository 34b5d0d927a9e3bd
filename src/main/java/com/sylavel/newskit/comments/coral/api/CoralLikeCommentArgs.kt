/*
 * The comment to like is named by its id alone.
 */
package com.sylavel.newskit.comments.coral.api

import com.sylavel.newskit.comments.api.LikeCommentArgs

open class CoralLikeCommentArgs(val commentId: String) : LikeCommentArgs()
