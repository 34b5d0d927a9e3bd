/*
 * Holds a comments screen's arguments. SetCommentsArgument only stores a URI-encoded JSON string
 * in SavedStateHandle. ClearCommentsArgument later reads it back, decodes it with Gson into
 * CommentsArgs, and publishes both through stateFlow. Because the string lives in saved state, the
 * parse step can run after process recreation, but it must follow a prior set.
 */
package comments.ui

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.sylavel.comments.models.CommentsArgs
import comments.ui2.CommentsArgsState
import comments.ui2.CommentsCommand
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CommentsViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Placeholder args with empty terms until ClearCommentsArgument parses the stored string.
     */
    private val argsState = MutableStateFlow(
        CommentsArgsState(
            commentsArgs = CommentsArgs(
                termsAndConditionUrl = "",
                guidelines = "https://publisher.example/commenting-guidelines",
            ),
        ),
    )
    val stateFlow = argsState.asStateFlow()

    /**
     * No backing field: every read and write goes straight to SavedStateHandle under
     * TAG_ARG_ENCODE_STRING.
     */
    private var encodedComments: String?
        set(value) = savedStateHandle.set(TAG_ARG_ENCODE_STRING, value)
        get() = savedStateHandle.get<String?>(TAG_ARG_ENCODE_STRING)

    fun onEvent(event: CommentsCommand) {
        when (event) {
            is CommentsCommand.SetCommentsArgument -> {
                encodedComments = event.encodeStringArg
            }
            is CommentsCommand.ClearCommentsArgument -> {
                val encodedString = encodedComments
                // Uri.decode reverses the percent-encoding before Gson parses the JSON. The !!
                // below throws a NullPointerException if Gson returns null.
                val commentsArgs = Gson().fromJson(
                    Uri.decode(encodedString),
                    CommentsArgs::class.java,
                )
                // Keeps the raw encoded string alongside the parsed args.
                argsState.update {
                    it.copy(
                        arguments = encodedString,
                        commentsArgs = commentsArgs!!,
                    )
                }
            }
        }
    }

    companion object {
        private const val TAG_ARG_ENCODE_STRING = "arg_encode_comments"
    }
}
