/*
 * Enumerates one-shot navigation and UI effects for the comments screen as NavigationEffect2
 * values. Most cases are stateless singletons; only the two redirect cases carry a URL to open.
 */
package comments.ui2

import app.comments5.NavigationEffect2

sealed class CommentNavigation() : NavigationEffect2 {
    object NavigateOne : CommentNavigation()
    object NavigateTwo : CommentNavigation()
    object NavigateThree : CommentNavigation()
    object NavigateFour : CommentNavigation()
    object NavigateFive : CommentNavigation()
    object NavigateSix : CommentNavigation()
    object NavigateSeven : CommentNavigation()
    /**
     * The URL is supplied by whoever builds the effect, and this type neither checks nor formats
     * it.
     */
    data class RedirectToCommentGuideLines(val url: String) : CommentNavigation()
    data class RedirectToCommentTermsCondition(val url: String) : CommentNavigation()
    object NavigateTen : CommentNavigation()
    object Idle : CommentNavigation()
    object Default : CommentNavigation()
    object ShowLoginPrompt : CommentNavigation()
    object ShowError : CommentNavigation()
    object ShowFlagSuccess : CommentNavigation()
    object LikeFailed : CommentNavigation()
    object LoginSuccess : CommentNavigation()
    object LoginFailed : CommentNavigation()
    object Close : CommentNavigation()
}
