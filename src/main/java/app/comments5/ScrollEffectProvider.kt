/*
 * Stateless singleton whose every call returns CommentNavigation.NavigateSeven.
 */
package app.comments5

import comments.ui2.CommentNavigation

object ScrollEffectProvider : () -> CommentNavigation {
    override fun invoke(): CommentNavigation = CommentNavigation.NavigateSeven
}
