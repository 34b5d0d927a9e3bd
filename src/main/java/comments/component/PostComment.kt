/*
 * Shows a comment-entry box held above the soft keyboard: a bordered card with a text field, a
 * character counter and Cancel and Post actions. PostComment owns the TextFieldValue state and a
 * FocusRequester. It seeds the text from initialText, adding "@" when asked, and passes that same
 * state to PostCommentCard, which reads and writes it. Post sends the text only when it holds
 * something other than whitespace. Both Post and Cancel hide the keyboard, call onDismiss, empty
 * the field and clear focus, while the Back key only hides the keyboard and clears focus, keeping
 * the text.
 */
package comments.component

import android.view.KeyEvent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.comments.R
import designsystem.components.ScalableText
import comments.design.LocalCommentColors
import kotlin.text.trim
import kotlinx.coroutines.Job

/**
 * The Job returned by onDismiss is never awaited or cancelled here. With the default empty
 * initialText and prefixWithAt set, the field starts as just "@".
 */
@Composable
fun PostComment(
    onPostComment: (String) -> Unit,
    initialText: String = "",
    onDismiss: (() -> Job)? = null,
    prefixWithAt: Boolean = false
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // The state is remembered once, so initialText here only fills the first frame, with the
    // cursor at index 0. The effect below then replaces it with a value whose cursor is at the
    // end.
    val textState = remember { mutableStateOf(TextFieldValue(initialText)) }
    // Remembered so the same requester survives recomposition; it is attached to the text field
    // inside PostCommentCard.
    val focusRequester = remember { FocusRequester() }

    var text by textState
    // Runs after the first composition and again whenever initialText changes, replacing anything
    // the user typed. The cursor is placed at the end of the new value, after "@name" when
    // prefixWithAt is true.
    LaunchedEffect(initialText) {
        // For example, initialText "sam" with prefixWithAt true gives "@sam", so the cursor lands
        // at index 4.
        val value = if (prefixWithAt) "@$initialText" else initialText
        text = TextFieldValue(value, TextRange(value.length))
    }
    // imePadding adds bottom padding equal to the keyboard height, so the box stays visible while
    // typing.
    Column(
        modifier = Modifier.imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HorizontalDivider(
            color = LocalCommentColors.current.editBoxBorderColor
        )
        // Zero tonal and shadow elevation keep the card's backdrop exactly the theme background,
        // with no tint or shadow.
        Surface(
            color = MaterialTheme.colorScheme.background,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp
        ) {
            Card(
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(1.dp, LocalCommentColors.current.editBoxBorderColor)
            ) {
                // The MutableState itself is passed rather than its value, so edits in the card
                // land in the same state the effect above overwrites.
                PostCommentCard(
                    onPostComment,
                    onDismiss,
                    textState,
                    focusRequester,
                    focusManager,
                    keyboardController
                )
            }
        }
    }
}

@Composable
private fun PostCommentCard(
    onPostComment: (String) -> Unit,
    onDismiss: (() -> Job)?,
    textState: MutableState<TextFieldValue>,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?
) {
    // Decides whether Cancel appears and which colour Post uses. It is reassigned from the current
    // text on every composition of this Column.
    var hasText by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This is a third of the screen height in dp, used as the text field's maximum height. A
        // 900dp-tall screen, for example, caps the field at 300dp.
        val maxWidthDp = LocalConfiguration.current.screenHeightDp.dp / 3
        var text by textState
        // Whitespace alone does not count. "  hi " trims to "hi" and gives true, while "   " gives
        // false.
        hasText = text.text.trim().isNotEmpty()
        // An edit whose result would exceed 2000 characters is dropped whole rather than cut
        // short. Pasting text that would reach 2001 characters leaves the previous value
        // unchanged.
        TextField(
            value = text,
            onValueChange = {
                if (it.text.length <= 2000) text = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 0.dp, max = maxWidthDp)
                .align(Alignment.Start)
                .focusRequester(focusRequester)
                .onPreviewKeyEvent { keyEvent ->
                    when (keyEvent.key.nativeKeyCode) {
                        // The match is on the key code alone, so both the down and the up event of
                        // Back are consumed. Returning true stops them from reaching the field or
                        // going further.
                        KeyEvent.KEYCODE_BACK -> {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                            true
                        }

                        else -> false
                    }
                },
            isError = false,
            textStyle = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Normal
            ),
            placeholder = {
                ScalableText(
                    text = "Add a Comment",
                    color = LocalCommentColors.current.disabledColor
                )
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.background,
                unfocusedContainerColor = MaterialTheme.colorScheme.background,
                disabledContainerColor = MaterialTheme.colorScheme.background,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
        // The counter is aligned to the start and the actions to the end of one full-width Box, so
        // the two sit on the same line.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    MaterialTheme.colorScheme.background
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Counts the raw length, whitespace included, while Post checks the trimmed text. So "
            // " shows 3/2000 even though Post stays grey.
            ScalableText(
                text = "${text.text.length}/2000",
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = LocalCommentColors.current.fontFamilyPrimary
            )
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The colour only signals state: Post is clickable either way, and the check
                // inside its click handler decides whether anything happens.
                val postColor =
                    if (hasText) LocalCommentColors.current.commentAccentColor else LocalCommentColors.current.disabledColor
                // Cancel only appears once there is text other than whitespace, so an empty or
                // blank field offers only Post.
                if (hasText)
                    ScalableText(
                        stringResource(R.string.text_cancel),
                        color = LocalCommentColors.current.commentAccentColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = LocalCommentColors.current.fontFamilyPrimary,
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .clickable {
                                // Cancel runs the same teardown as Post but never calls
                                // onPostComment.
                                keyboardController?.hide()
                                onDismiss?.invoke()
                                text = TextFieldValue("")
                                focusManager.clearFocus()
                            },
                    )
                ScalableText(
                    stringResource(R.string.text_post),
                    color = postColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = LocalCommentColors.current.fontFamilyPrimary,
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .clickable {
                            // This check is needed because the grey Post label is still clickable.
                            // Tapping it with blank text does nothing.
                            if (text.text.trim().isNotEmpty()) {
                                keyboardController?.hide()
                                onDismiss?.invoke()
                                // The untrimmed text is sent, so "  hi " is posted with its
                                // spaces. onDismiss has already been invoked at this point.
                                onPostComment(text.text)
                                // Emptying the state sets the counter back to 0/2000 and hides
                                // Cancel. The effect keyed on initialText does not run again, so
                                // the field stays empty.
                                text = TextFieldValue("")
                                focusManager.clearFocus()
                            }
                        }
                )
            }
        }
    }
}
