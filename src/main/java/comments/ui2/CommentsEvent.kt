/*
 * Defines the closed set of events the comments screen can raise, each also an Event from the
 * imported module. The account actions carry the Activity through a WeakReference, so a pending
 * event does not stop that Activity from being collected. The other events carry plain data or
 * nothing.
 */
package comments.ui2

import android.app.Activity
import app.comments5.Event2 as Event
import java.lang.ref.WeakReference

sealed interface CommentsEvent : Event {

    data class LoginButtonClicked(val weakActivity: WeakReference<Activity>) : CommentsEvent
    data class SignUpButtonClicked(val weakActivity: WeakReference<Activity>) : CommentsEvent
    data class ManageAccount(val weakActivity: WeakReference<Activity>) : CommentsEvent
    data class SignOut(val weakActivity: WeakReference<Activity>) : CommentsEvent

    data object LoadStream : CommentsEvent
    /**
     * Declared as a plain object, so its toString includes an identity hash rather than only the
     * name, unlike the data objects.
     */
    object RetryComments : CommentsEvent
    /**
     * Carries only a position, so whoever handles it must map that number to a sort option.
     */
    data class SortComment(val index: Int) : CommentsEvent

    data class ShowToast(val message: String) : CommentsEvent

    data object LoadMyComments : CommentsEvent
    data object LoadMoreMyComments : CommentsEvent

    /**
     * editableUntil is the only field that may be null; the other four must always be supplied.
     */
    data class EditComment(
        val parentId: String,
        val editableUntil: String?,
        val commentBody: String,
        val parentIndex: Int,
        val articleId: String
    ) : CommentsEvent

    object ScrollToTop : CommentsEvent
    object ReloadComments : CommentsEvent
    data object CommentGuidelineClicked : CommentsEvent

    data class CommentTermsConditionClicked(val url: String): CommentsEvent
}
