/*
 * Stateless singleton whose every call yields CommentNavigation.NavigateOne.
 */
package app.comments5

import comments.ui2.CommentNavigation

object EmptyEffectProvider : () -> CommentNavigation {
    override fun invoke(): CommentNavigation = CommentNavigation.NavigateOne
}
