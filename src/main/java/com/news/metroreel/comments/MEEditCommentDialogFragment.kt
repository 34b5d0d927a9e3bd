/*
 * Builds the edit dialog in code from its arguments: a text field prefilled with the current body,
 * an optional line saying until when editing is allowed, and Save and Cancel buttons. newInstance
 * writes the arguments that onCreateDialog reads back. The event bus is injected into a holder
 * object each time the dialog is built.
 */
package com.news.metroreel.comments

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.news.metroreel.MEApp
import com.news.metroreel.R
import com.news.screens.events.EventBus
import javax.inject.Inject

/**
 * Lets the reader change the text of their own comment while it is pending. Saving sends a
 * CommentEditedEvent for the comment on the event bus; MECommentFrame sends the edit from there.
 */
class MEEditCommentDialogFragment : DialogFragment() {

    private val injected = Injected()

    /**
     * Injection runs before the Save listener can fire, so eventBus is always set when it is used.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        (requireContext().applicationContext as MEApp).component.inject(injected)
        val args = requireArguments()
        // The !! throws NullPointerException if the fragment was created without a comment id in
        // its arguments.
        val commentId = args.getString(KEY_COMMENT_ID)!!
        val input = EditText(requireContext()).apply { setText(args.getString(KEY_BODY)) }
        val content = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // When editableUntil is null, the extra line is left out and only the text field
            // shows; the value is displayed as given, not parsed.
            args.getString(KEY_EDITABLE_UNTIL)?.let { until ->
                addView(TextView(context).apply { text = getString(R.string.comment_edit_until, until) })
            }
            addView(input)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.comment_edit_title)
            .setView(content)
            .setPositiveButton(R.string.comment_edit_save) { _, _ ->
                val body = input.text.toString()
                // An emptied comment is not sent; the dialog just closes.
                if (body.isNotBlank()) injected.eventBus.send(CommentEditedEvent(commentId, body))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    /**
     * Holder for field injection: only this object is injected, not the fragment.
     */
    class Injected {
        @Inject
        lateinit var eventBus: EventBus
    }

    companion object {
        const val TAG = "MEEditCommentDialogFragment"
        private const val KEY_COMMENT_ID = "comment_id"
        private const val KEY_BODY = "body"
        private const val KEY_EDITABLE_UNTIL = "editable_until"

        fun newInstance(commentId: String, body: String, editableUntil: String?) =
            MEEditCommentDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_COMMENT_ID, commentId)
                    putString(KEY_BODY, body)
                    // A null editableUntil is stored as null, which is why getString returns null
                    // for it in onCreateDialog.
                    putString(KEY_EDITABLE_UNTIL, editableUntil)
                }
            }
    }
}
