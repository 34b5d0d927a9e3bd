/*
 * Supplies the show-error navigation effect when invoked with no arguments.
 */
package app.comments5

import comments.ui2.CommentNavigation

/**
 * Show error effect
 */
internal object ShowErrorEffect : () -> CommentNavigation {
    override fun invoke() = CommentNavigation.ShowError
}
