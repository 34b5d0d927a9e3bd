/*
 * Supplies the login-prompt navigation effect when invoked with no arguments.
 */
package app.comments5

import comments.ui2.CommentNavigation

/**
 * Show login prompt effect
 */
internal object ShowLoginPromptEffect : () -> CommentNavigation {
    override fun invoke() = CommentNavigation.ShowLoginPrompt
}
