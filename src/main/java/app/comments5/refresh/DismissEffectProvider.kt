/*
 * Stateless singleton that always yields CommentNavigation.NavigateTwo, like the
 * DismissEffectProvider in the parent package.
 */
package app.comments5.refresh

import comments.ui2.CommentNavigation

object DismissEffectProvider : () -> CommentNavigation {
    override fun invoke(): CommentNavigation = CommentNavigation.NavigateTwo
}
