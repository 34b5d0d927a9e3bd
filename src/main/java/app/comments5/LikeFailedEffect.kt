/*
 * Supplies the like-failed navigation effect when invoked with no arguments.
 */
package app.comments5

import comments.ui2.CommentNavigation

/**
 * Like failed effect
 */
internal object LikeFailedEffect : () -> CommentNavigation {
    override fun invoke() = CommentNavigation.LikeFailed
}
