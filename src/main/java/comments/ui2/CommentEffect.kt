package comments.ui2

import app.comments5.NavigationEffect2

/**
 * One-shot effects of the discussion view model (CommentsViewModel2). Only the guideline and terms
 * effects carry data, the url to open; None is the value before any effect arrives.
 */
sealed class CommentEffect : NavigationEffect2 {
    object None : CommentEffect()
    data class ShowTerms(val url: String) : CommentEffect()
    data class ShowGuidelines(val url: String) : CommentEffect()
    object GuidelinesEffectDismissed : CommentEffect()
    object ReportSuccess : CommentEffect()
    object ReportFailed : CommentEffect()
    object SignIn : CommentEffect()
    object LikeFailed : CommentEffect()
    object UnlikeFailed : CommentEffect()
    object LoginSuccess : CommentEffect()
    object LoginFailed : CommentEffect()
}
