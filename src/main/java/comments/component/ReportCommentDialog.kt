/*
 * Shows a modal report dialog in which the user picks one reason from a fixed list, may type free
 * text, and submits both through a callback supplied by the caller. ReportCommentDialog keeps
 * three remembered values: whether any reason has been picked, the typed text, and the chosen
 * FlagReason, which starts at UNKNOWN. SelectionView chooses one of two option lists by item type
 * and hands each row the shared FlagReason state plus a callback that marks a reason as picked.
 * The caller's MutableState<Boolean> is set to false by the close icon, by a dismiss request, or
 * by a successful submit.
 */
package comments.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import comments.design.LocalCommentColors
import com.sylavel.comments.R
import app.comments.flag.FlagActionItemType
import app.comments.flag.FlagReason
import designsystem.components.FilledButton
import androidx.compose.material3.ButtonDefaults
import designsystem.components.ScalableText

/**
 * Reports the choice only through postFlagAction, passing the typed text first and the FlagReason
 * second, and never sets currentDialogState to true itself.
 */
@Composable
fun ReportCommentDialog(
    selectedFlagActionItemType: FlagActionItemType,
    currentDialogState: MutableState<Boolean>,
    postFlagAction: (String, FlagReason) -> Unit,
){
    // A dismiss request, such as a tap outside or the back key, only writes false to the caller's
    // state and sends nothing to postFlagAction.
    Dialog(
        onDismissRequest = {
            currentDialogState.value = false
        }
    ) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surface,
        ) {

            // Becomes true on the first row tap and is never set back to false here, so once any
            // reason is picked the submit stays enabled.
            val selectedReason = remember {
                mutableStateOf(false)
            }
            val reasonText = remember {
                mutableStateOf(TextFieldValue(""))
            }

            // UNKNOWN matches no option row, so until the user taps a row none is marked selected.
            val selectedFlagReason = remember {
                mutableStateOf(FlagReason.UNKNOWN)
            }
            // The field's modifier receives this requester, and the remember keeps the same
            // instance across recompositions.
            var focusRequester = remember {
                FocusRequester()
            }
            Box(contentAlignment = Alignment.Center) {
                Column(modifier = Modifier.padding(16.dp).fillMaxWidth()) {
                    HeaderView(currentDialogState)
                    Spacer(modifier = Modifier.height(16.dp))
                    // The lambda is how a row tap enables submit, while selectedFlagReason is
                    // passed by reference so the rows write the chosen reason straight into this
                    // dialog's state.
                    SelectionView(
                        selectedFlagActionItemType,
                        {
                            selectedReason.value = it
                        },
                        selectedFlagReason
                    )

                    ScalableText(
                        text = stringResource(com.sylavel.comments.R.string.reason_for_reporting),
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                        fontSize = 16.sp,
                        fontStyle = FontStyle.Normal,
                        fontWeight = FontWeight.Normal,
                        fontFamily = LocalCommentColors.current.fontFamilyPrimary
                    )

                    // heightIn sets only a 100dp minimum on the card, while the inner Column below
                    // fixes the text area at exactly 100dp.
                    Card(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .fillMaxWidth()
                            .heightIn(min = 100.dp),
                        shape = RoundedCornerShape(8.dp),
                        border = BorderStroke(1.dp, LocalCommentColors.current.editBoxBorderColor),
                        elevation = 0.dp
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(100.dp)
                                .background(MaterialTheme.colorScheme.surface)
                        ) {
                            // The typed text is held as a TextFieldValue, so cursor and selection
                            // survive recomposition, and only its plain text is passed on at
                            // submit.
                            TextField(
                                value = reasonText.value,
                                onValueChange = { newText ->
                                    reasonText.value = newText
                                },
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .align(Alignment.Start)
                                    .focusRequester(focusRequester),
                                textStyle = TextStyle(
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.Start
                                ),
                                keyboardOptions = KeyboardOptions(
                                    capitalization = KeyboardCapitalization.Sentences,
                                    keyboardType = KeyboardType.Text,
                                    imeAction = ImeAction.Done
                                ),
                                singleLine = false,
                                colors = TextFieldDefaults.colors(
                                    focusedContainerColor = MaterialTheme.colorScheme.surface,
                                    unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                                    disabledContainerColor = MaterialTheme.colorScheme.surface,
                                    focusedIndicatorColor = Color.Transparent,
                                    unfocusedIndicatorColor = Color.Transparent,
                                    disabledIndicatorColor = Color.Transparent
                                )
                            )
                        }
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // The button looks active once a reason has been picked
                        val buttonColors = if (selectedReason.value) {
                            ButtonDefaults.buttonColors(
                                containerColor = LocalCommentColors.current.actionColorPrimary,
                                contentColor = Color.White
                            )
                        } else {
                            ButtonDefaults.buttonColors(
                                containerColor = LocalCommentColors.current.actionDisabledColor,
                                contentColor = Color.White
                            )
                        }
                        // A tap before any reason is picked does nothing. After a pick, for
                        // example COMMENT_SPAM with the text "repeated links", it closes the
                        // dialog and calls postFlagAction("repeated links", COMMENT_SPAM). An
                        // empty field is allowed and passes an empty string.
                        FilledButton(
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .padding(top = 16.dp),
                            onClick = {
                                if (selectedReason.value) {
                                    // The close is written before the callback runs, so the dialog
                                    // is marked for closing even if postFlagAction throws.
                                    currentDialogState.value = false
                                    postFlagAction(
                                        reasonText.value.text,
                                        selectedFlagReason.value
                                    )
                                }
                            },
                            radius = 40,
                            colors = buttonColors,
                            text = {}
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lays out the reason rows as one selectable group so that they act as a single-choice set.
 */
@Composable
fun SelectionView(
    selectedFlagActionItemType: FlagActionItemType,
    commentSubmitEnable: (Boolean) -> Unit,
    selectedFlagReason: MutableState<FlagReason>
) {
    Column(
        Modifier
            .fillMaxWidth()
            .selectableGroup(),
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        // Only REPORT_USER_NAME gets the five username reasons. Every other FlagActionItemType,
        // including ones added later, falls through to the four comment reasons.
        when (selectedFlagActionItemType) {
            FlagActionItemType.REPORT_USER_NAME -> {
                ReportUserNameOptionView(
                    selectedFlagReason, commentSubmitEnable
                )
            }
            else -> {
                ReportCommentOptionView(
                    selectedFlagReason, commentSubmitEnable
                )
            }
        }
    }
}

/**
 * Each row is marked selected by comparing the shared state with its own FlagReason. A tap stores
 * that reason and always passes true, so choosing a different row only moves the selection.
 */
@Composable
fun ReportCommentOptionView(
    selectedReason: MutableState<FlagReason>,
    commentSubmitEnable: (Boolean) -> Unit
) {
    IssueChooserRow(
        text = stringResource(id = R.string.report_offensive),
        selected = selectedReason.value == FlagReason.COMMENT_OFFENSIVE
    ) {
        selectedReason.value = FlagReason.COMMENT_OFFENSIVE
        commentSubmitEnable(true)
    }
    // The spam label is reused by the username list, but here a tap stores COMMENT_SPAM, so the
    // same label can lead to different FlagReason values.
    IssueChooserRow(
        text = stringResource(id = R.string.report_spam),
        selected = selectedReason.value == FlagReason.COMMENT_SPAM
    ) {
        selectedReason.value = FlagReason.COMMENT_SPAM
        commentSubmitEnable(true)
    }
    IssueChooserRow(
        text = stringResource(id = R.string.report_disagree),
        selected = selectedReason.value == FlagReason.COMMENT_DO_NOT_AGREE
    ) {
        selectedReason.value = FlagReason.COMMENT_DO_NOT_AGREE
        commentSubmitEnable(true)
    }
    // The other label is also shared with the username list and stores COMMENT_OTHER here.
    IssueChooserRow(
        text = stringResource(id = R.string.report_other),
        selected = selectedReason.value == FlagReason.COMMENT_OTHER
    ) {
        selectedReason.value = FlagReason.COMMENT_OTHER
        commentSubmitEnable(true)
    }
}

/**
 * Works like ReportCommentOptionView but with the five USERNAME_* reasons. A username report can
 * therefore never carry a COMMENT_* value.
 */
@Composable
fun ReportUserNameOptionView(
    selectedReason: MutableState<FlagReason>,
    commentSubmitEnable: (Boolean) -> Unit
) {
    IssueChooserRow(
        text = stringResource(id = R.string.report_username_offensive),
        selected = selectedReason.value == FlagReason.USERNAME_OFFENSIVE
    ) {
        selectedReason.value = FlagReason.USERNAME_OFFENSIVE
        commentSubmitEnable(true)
    }
    IssueChooserRow(
        text = stringResource(id = R.string.report_username_disagree),
        selected = selectedReason.value == FlagReason.USERNAME_NOLIKE
    ) {
        selectedReason.value = FlagReason.USERNAME_NOLIKE
        commentSubmitEnable(true)
    }
    IssueChooserRow(
        text = stringResource(id = R.string.report_username_impersonating),
        selected = selectedReason.value == FlagReason.USERNAME_IMPERSONATING
    ) {
        selectedReason.value = FlagReason.USERNAME_IMPERSONATING
        commentSubmitEnable(true)
    }
    // Uses the same spam label as the comment list but stores USERNAME_SPAM.
    IssueChooserRow(
        text = stringResource(id = R.string.report_spam),
        selected = selectedReason.value == FlagReason.USERNAME_SPAM
    ) {
        selectedReason.value = FlagReason.USERNAME_SPAM
        commentSubmitEnable(true)
    }
    // Uses the same other label as the comment list but stores USERNAME_OTHER.
    IssueChooserRow(
        text = stringResource(id = R.string.report_other),
        selected = selectedReason.value == FlagReason.USERNAME_OTHER
    ) {
        selectedReason.value = FlagReason.USERNAME_OTHER
        commentSubmitEnable(true)
    }
}

/**
 * Receives the same state object the dialog gets from its caller, so the close icon writes
 * straight to the caller's visibility flag.
 */
@Composable
private fun HeaderView(showDialog: MutableState<Boolean>) {
    // SpaceBetween pushes the title to the start and the close icon to the end of the full-width
    // row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ScalableText(
            text = stringResource(id = com.sylavel.comments.R.string.text_help_us_understand),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = LocalCommentColors.current.fontFamilyPrimary
            )
        )
        // The icon has a null contentDescription, so accessibility services give it no spoken
        // label.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,

            modifier = Modifier
                .width(16.dp)
                .height(16.dp)
                .clickable {
                    // Works like a dismiss request: the dialog closes without a postFlagAction
                    // call, and any reason or text already entered is not sent.
                    showDialog.value = false
                },
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}
