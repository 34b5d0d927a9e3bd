/*
 * Connects CommentsViewModel to a column made of an optional header, the CommentsScreen list in
 * the remaining height, an optional sign-in prompt and an optional post box. Two LaunchedEffects
 * drive the view model. One, keyed on the args string, first hands the args over and then requests
 * comments. The other collects navigation effects to show or hide the sign-in prompt. UI state
 * flows down from viewModel.uiState and every user action goes back up as a CommentAction event,
 * so this screen itself keeps only the prompt flag and the post box text.
 */
package comments.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.comments5.CommentsViewModel
import com.sylavel.comments.R
import app.ui.extensions.findActivity
import comments.component.AuthScreen
import comments.ui2.CommentAction
import comments.ui2.CommentNavigation
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * One article's comments: the view model takes the encoded args and loads the thread; a top bar
 * with the close button (showHeader) and a box to post a comment (showFooter) around the list. When
 * an action needs a signed-in reader, the sign-in prompt offers to register or log in.
 */
@Composable
fun CommentsParentScreen(
    onNavigationUpClicked: () -> Unit,
    commentsArgValue: String,
    viewModel: CommentsViewModel,
    showHeader: Boolean,
    showFooter: Boolean,
) {
    // Keyed on the args string, so a new string runs both steps again, always in this order: args
    // first, then the fetch event.
    LaunchedEffect(commentsArgValue) {
        viewModel.initWithArgs(commentsArgValue)
        viewModel.setEvent(CommentAction.FetchComments)
    }
    // Collected as Compose state, so the header title and the list redraw on each new UI state.
    val uiState by viewModel.uiState.collectAsState()
    // A scope tied to this composition, used by the prompt's close callback.
    val scope = rememberCoroutineScope()
    // A post, reply, like or report without a signed-in reader asks them to sign in or register.
    var askToSignIn by rememberSaveable { mutableStateOf(false) }
    // Keyed on the view model, so the collection restarts only when a different view model is
    // passed; effects other than the two login ones are ignored here.
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is CommentNavigation.ShowLoginPrompt -> askToSignIn = true
                is CommentNavigation.LoginSuccess -> askToSignIn = false
                else -> Unit
            }
        }
    }
    // The activity is handed to the sign-up and log-in events wrapped in WeakReference, so those
    // events do not hold it strongly.
    val activity = LocalContext.current.findActivity()
    Column(modifier = Modifier.fillMaxSize()) {
        // The close icon calls onNavigationUpClicked directly; the title comes from the current UI
        // state.
        if (showHeader) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onNavigationUpClicked) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
                Text(text = uiState.topAppBarTitle)
            }
        }
        // weight(1f) gives the list all the height that the header, prompt and post box leave, so
        // those stay visible.
        Box(modifier = Modifier.weight(1f)) {
            // The arguments are positional: reply, flag, dismiss, policy, terms. Replies, flags
            // and the two link taps each become a view-model event.
            CommentsScreen(
                uiState,
                viewModel,
                { commentId, reply, parentIndex, revisionId ->
                    viewModel.setEvent(CommentAction.ReplyComment(commentId, reply, parentIndex, revisionId))
                },
                { userId, commentId, message, reason, type ->
                    viewModel.setEvent(CommentAction.FlagCommentAction(userId, commentId, message, reason, type, null))
                },
                { scope.launch { } },
                { viewModel.setEvent(CommentAction.OpenCommentsPolicyClicked) },
                { viewModel.setEvent(CommentAction.OpenTermsAndConditionsClicked) },
            )
        }
        // The flag is saveable, so the prompt survives a configuration change. Closing it clears
        // the flag inside a launched coroutine, and a LoginSuccess effect clears it as well.
        if (askToSignIn) {
            // Above the post box until the reader signs in or closes it.
            AuthScreen(
                { scope.launch { askToSignIn = false } },
                { viewModel.setEvent(CommentAction.SignUpButtonClicked(WeakReference(activity))) },
                { viewModel.setEvent(CommentAction.LoginButtonClicked(WeakReference(activity))) },
            )
        }
        // The post text is rememberSaveable inside this branch, so it is dropped if showFooter
        // turns false.
        if (showFooter) {
            var text by rememberSaveable { mutableStateOf("") }
            Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Post stays disabled while the text is blank, including text that is only spaces.
                TextField(value = text, onValueChange = { text = it }, modifier = Modifier.weight(1f))
                // Sends the text as typed, untrimmed, then empties the box without waiting on any
                // result.
                Button(
                    onClick = {
                        viewModel.setEvent(CommentAction.PostComment(text))
                        text = ""
                    },
                    enabled = text.isNotBlank(),
                ) {
                    Text(text = stringResource(R.string.comment_post))
                }
            }
        }
    }
}
