/*
 * Stateless singleton that always returns CommentNavigation.NavigateOne, like EmptyEffectProvider.
 */
package app.comments5

import comments.ui2.CommentNavigation

object EmptyEffectProvider3 : () -> CommentNavigation {
    override fun invoke(): CommentNavigation = CommentNavigation.NavigateOne
}
