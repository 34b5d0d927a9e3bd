/*
 * Stateless singleton that always returns CommentNavigation.NavigateThree, as ReplyEffectProvider
 * does.
 */
package app.comments5

import comments.ui2.CommentNavigation

object ReplyEffectProvider2 : () -> CommentNavigation {
    override fun invoke(): CommentNavigation = CommentNavigation.NavigateThree
}
