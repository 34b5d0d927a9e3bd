/*
 * Lists the navigation effects the comments screen can emit, as a sealed class extending
 * NavigationEffect2; only the two redirect cases carry a payload, the URL to open.
 */
package comments.ui2

import app.comments5.NavigationEffect2

sealed class CommentNavigation2 : NavigationEffect2 {
    object Idle: CommentNavigation2()
    object Loading : CommentNavigation2()
    object Closed : CommentNavigation2()
    object ShowAccountOptions : CommentNavigation2()
    data class RedirectToCommentTermsCondition(val url: String): CommentNavigation2()
    data class RedirectToCommentGuideLines(val url: String): CommentNavigation2()
    data object None : CommentNavigation2()

}
