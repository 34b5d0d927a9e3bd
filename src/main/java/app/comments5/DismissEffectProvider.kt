/*
 * Stateless singleton whose every call yields CommentNavigation.NavigateTwo.
 */
package app.comments5

import comments.ui2.CommentNavigation

object DismissEffectProvider : () -> CommentNavigation {
    override fun invoke(): CommentNavigation = CommentNavigation.NavigateTwo
}
