/*
 * Stateless singleton whose every call returns CommentNavigation.NavigateSix.
 */
package app.comments5

import comments.ui2.CommentNavigation

object NoOpEffectProvider : () -> CommentNavigation {
    override fun invoke(): CommentNavigation = CommentNavigation.NavigateSix
}
