/*
 * Builds a single-choice list of nine reasons, four about the comment and five about its author,
 * plus a free-text message field. The chosen index selects a factory from REASONS, which builds a
 * new FlagCommentBundle with its type set; the typed message is then attached. A subscription to
 * the event bus is opened when the dialog is built and disposed in onDestroy; it watches for this
 * comment's flag result.
 */
package com.news.metroreel.comments

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.screens.events.EventBus
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Asks what to report about a comment: the comment itself or its author, and why. Reporting
 * sends a CommentFlagBundleEvent for the comment on the event bus; MECommentFrame sends the flag
 * and answers with a CommentFlaggedEvent, which closes this dialog.
 */
class MEFlagCommentDialogFragment : DialogFragment() {

    private val injected = Injected()
    /**
     * Kept so that onDestroy can dispose the subscription that closes the dialog.
     */
    private var flagged: Disposable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        (requireContext().applicationContext as MEApp).component.inject(injected)
        val commentId = requireArguments().getString(KEY_COMMENT_ID)!!
        // Results for other comments are ignored by matching commentId. dismissAllowingStateLoss
        // is used because the event can arrive after the fragment's state is saved, when a plain
        // dismiss would throw.
        flagged = injected.eventBus.observable().subscribe { event ->
            if (event is CommentFlaggedEvent && event.commentId == commentId) dismissAllowingStateLoss()
        }
        val reasons = REASONS.map { getString(it.first) }.toTypedArray()
        // Starts at 0 to match the item that setSingleChoiceItems preselects. Example: picking the
        // sixth label sets chosen to 5, and REASONS[5] reports the author as disliked.
        var chosen = 0
        val message = EditText(requireContext()).apply { setHint(R.string.comment_flag_message_hint) }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.comment_flag_title)
            .setSingleChoiceItems(reasons, chosen) { _, which -> chosen = which }
            .setView(message)
            .setPositiveButton(R.string.comment_flag_send) { _, _ ->
                val bundle = REASONS[chosen].second().apply { this.message = message.text.toString() }
                // The message is sent as typed, even when it is empty.
                injected.eventBus.send(CommentFlagBundleEvent(commentId, bundle))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    override fun onDestroy() {
        // Without dispose, the event bus would keep the subscription, and through it this
        // fragment, alive.
        flagged?.dispose()
        super.onDestroy()
    }

    class Injected {
        @Inject
        lateinit var eventBus: EventBus
    }

    companion object {
        const val TAG = "MEFlagCommentDialogFragment"
        private const val KEY_COMMENT_ID = "comment_id"

        /**
         * Returns a function rather than a bundle, so each send builds a new FlagCommentBundle; a
         * shared bundle would keep the message set by an earlier report.
         */
        private fun comment(type: FlagCommentBundle.CommentType) = {
            FlagCommentBundle().apply { this.type = FlagCommentBundle.Type.Comment; commentType = type }
        }

        /**
         * Same as comment, but sets Type.User and the user reason instead.
         */
        private fun user(type: FlagCommentBundle.UserType) = {
            FlagCommentBundle().apply { this.type = FlagCommentBundle.Type.User; userType = type }
        }

        /** Each choice the dialog offers: its label and the bundle it reports. */
        private val REASONS = listOf(
            R.string.comment_flag_offensive to comment(FlagCommentBundle.CommentType.Offensive),
            R.string.comment_flag_ad to comment(FlagCommentBundle.CommentType.Ad),
            R.string.comment_flag_disagree to comment(FlagCommentBundle.CommentType.Disagree),
            R.string.comment_flag_other to comment(FlagCommentBundle.CommentType.Other),
            R.string.comment_flag_user_offensive to user(FlagCommentBundle.UserType.Offensive),
            R.string.comment_flag_user_dislike to user(FlagCommentBundle.UserType.Dislike),
            R.string.comment_flag_user_impersonating to user(FlagCommentBundle.UserType.Impersonating),
            R.string.comment_flag_user_ad to user(FlagCommentBundle.UserType.Ad),
            R.string.comment_flag_user_other to user(FlagCommentBundle.UserType.Other)
        )

        fun newInstance(commentId: String) = MEFlagCommentDialogFragment().apply {
            arguments = Bundle().apply { putString(KEY_COMMENT_ID, commentId) }
        }
    }
}
