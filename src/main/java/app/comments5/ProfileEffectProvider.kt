/*
 * Stateless singleton returning CommentNavigation.NavigateTen; OnCommentsLoadedHandler uses it
 * when loading fails.
 */
package app.comments5

import comments.ui2.CommentNavigation

object ProfileEffectProvider : () -> CommentNavigation {
    override fun invoke(): CommentNavigation = CommentNavigation.NavigateTen
}
