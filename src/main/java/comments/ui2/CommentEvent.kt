/*
 * Defines the closed set of user actions and requests the comments screen can emit as Event2
 * values, each case carrying only the data its handler needs. Because the interface is sealed, a
 * when over CommentEvent can be checked for exhaustiveness, so adding a case forces every such
 * when to handle it.
 */
package comments.ui2

import app.comments5.Event2
import com.sylavel.coraltalk.model.Comment
import app.comments.flag.FlagActionItemType
import app.comments.flag.FlagReason
import java.lang.ref.WeakReference

sealed interface CommentEvent :Event2{

    data class LikeClicked(val comment: Comment) : CommentEvent

    data object CommentGuideLineClicked : CommentEvent

    data object CommentTermsConditionClicked : CommentEvent

    /**
     * The activity is held only through a star-projected WeakReference. Data-class equality falls
     * back to the reference object's identity, so two events wrapping the same activity in
     * separate references compare unequal.
     */
    data class SignUpButtonClicked(val weakActivity: WeakReference<*>) : CommentEvent

    data class LoginButtonClicked(val weakActivity: WeakReference<*>) : CommentEvent

    data class FlagComment(
        val userID: String,
        val commentID: String,
        val message: String,
        val flagReason: FlagReason,
        val selectedFlagActionItemType: FlagActionItemType,
        val commentRevisionID: String?,
    ) : CommentEvent {
        /**
         * Prints under the name FlagCommentAction instead of the generated FlagComment label,
         * listing the same six fields in declaration order.
         */
        override fun toString(): String {
            return "FlagCommentAction(userID=$userID, commentID=$commentID, message=$message, flagReason=$flagReason, selectedFlagActionItemType=$selectedFlagActionItemType, commentRevisionID=$commentRevisionID)"
        }
    }

    data class UnLikeClicked(val commentID: String, val likeID: String,
                             val commentRevisionId: String) : CommentEvent

    data class LoadViewAllComments(val articleId: String?) : CommentEvent

    data class LoadMoreViewAllComments(val articleId: String?) : CommentEvent

    data class LoadMyComments(val commentId: String?) : CommentEvent

    data class ReplyComment(val parentId: String?,
                            val commentBody: String,
                            val parentIndex: Int,
                            val articleId: String,
                            val parentRevisionID: String?) : CommentEvent


    data class EditComment(val parentId: String,
                           val editableUntil: String?,
                           val commentBody: String,
                           val parentIndex: Int,
                           val articleId: String,
                           val articleTitle: String) : CommentEvent

    data class PostComment(val commentBody: String, val articleId: String) : CommentEvent

    data class SortComment(val index: Int, val articleId: String) : CommentEvent

    data class ShowToast(val message: String) : CommentEvent

    /**
     * A plain object rather than a data object, so its toString is the default class-name-and-hash
     * form.
     */
    object NoPayloadEvent : CommentEvent
}
