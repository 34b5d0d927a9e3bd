package app.comments5

import comments.ui2.CommentNavigation

/**
 * Effect provider that returns [CommentNavigation.NavigateThree].
 */
object ReplyEffectProvider : () -> CommentNavigation {
    /**
     * Same value as ReplyEffectProvider2, so either can be passed.
     */
    override fun invoke(): CommentNavigation = CommentNavigation.NavigateThree
}
