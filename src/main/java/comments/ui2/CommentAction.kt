/*
 * Lists every event the comments screen can raise, as a sealed interface extending Event2, so a
 * when over CommentAction can be exhaustive without an else branch. Events with no payload are
 * singleton objects, and events with a payload are data classes compared by value.
 */
package comments.ui2

import app.comments5.Event2
import com.sylavel.coraltalk.model.Comment
import app.comments.flag.FlagActionItemType
import app.comments.flag.FlagReason
import java.lang.ref.WeakReference

sealed interface CommentAction : Event2 {

    data class ShowToast(val message: String) : CommentAction
    object InitializeScreen : CommentAction
    object LoadRequested : CommentAction
    object RefreshRequested : CommentAction
    object RetryRequested : CommentAction
    object ErrorDismissed : CommentAction
    object BackPressed : CommentAction
    object ReloadRequested : CommentAction
    data class SortComment(val index: Int) : CommentAction
    data class PostComment(val commentBody: String) : CommentAction
    /**
     * An edit always names its parent and article, and only editableUntil may be null, whereas a
     * reply may have no parentId.
     */
    data class EditComment(val parentId: String, val editableUntil: String?, val commentBody: String, val parentIndex: Int, val articleId: String) : CommentAction
    data class ReplyComment(val parentId: String?, val commentBody: String, val parentIndex: Int, val parentRevisionId: String?) : CommentAction
    /**
     * Declared as data object, so its toString prints the bare name, unlike the plain object
     * entries.
     */
    data object ViewMoreRepliesClicked : CommentAction
    data class LikeClicked(val comment: Comment) : CommentAction
    /**
     * Unliking needs only IDs, whereas LikeClicked carries the whole Comment.
     */
    data class UnLikeClicked(val commentID: String, val likeID: String, val commentRevisionID: String) : CommentAction
    data class FlagCommentAction(val userID: String, val commentID: String, val message: String, val flagReason: FlagReason, val selectedFlagActionItemType: FlagActionItemType, val commentRevisionID: String?) : CommentAction
    /**
     * The weak reference does not keep the activity alive, so get() may return null by the time
     * the event is handled.
     */
    data class SignUpButtonClicked(val weakActivity: WeakReference<*>) : CommentAction
    data class LoginButtonClicked(val weakActivity: WeakReference<*>) : CommentAction
    object CloseAsset : CommentAction
    object FetchComments : CommentAction
    object FetchUserCommentsStatus : CommentAction
    object CheckCommentsEnabled : CommentAction
    object OpenCommentsPolicyClicked : CommentAction
    object OpenTermsAndConditionsClicked : CommentAction
    object ResetRequested : CommentAction
}
