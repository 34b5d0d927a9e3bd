/*
 * Shows a modal dialog where the user picks a kind of issue to report and confirms it.
 * ReportIssueDialog stacks a header with a close icon above a selection view. All of them share
 * one caller-owned MutableState<Boolean>: the close icon, a dismiss request and the Proceed button
 * all set it to false, and the dialog stays on screen only while the caller keeps composing it.
 * The selection view holds the chosen FlagActionItemType in remembered state, starting at
 * REPORT_COMMENT. Tapping a row only changes that local choice; the choice reaches the caller's
 * callback only when Proceed is tapped.
 */
package comments.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.sylavel.comments.R
import comments.design.LocalCommentColors
import app.comments.flag.FlagActionItemType
import designsystem.components.FilledButton
import androidx.compose.material3.ButtonDefaults
import designsystem.components.ScalableText

/**
 * Title row with a close icon that only writes false into the shared state. Closing here never
 * calls selectedIssueCallback, so nothing is reported.
 */
@Composable
private fun HeaderView(dialogState: MutableState<Boolean>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ScalableText(
            stringResource(id = R.string.text_report_issue),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = LocalCommentColors.current.fontFamilyPrimary,
            ),
        )
        // The 16dp size also bounds the clickable area, since clickable follows width and height
        // in the chain.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier
                .width(16.dp)
                .height(16.dp)
                .clickable(onClick = { dialogState.value = false }),
            tint = MaterialTheme.colorScheme.onSurface,
        )
    }
}

/**
 * The whole row is the selectable target with Role.RadioButton, so a tap anywhere on the text or
 * padding counts as choosing this option. The row holds no state of its own: the caller passes
 * selected and must update it inside onClick.
 */
@Composable
fun IssueChooserRow(text: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .selectable(
                selected = (selected),
                onClick = onClick,
                role = Role.RadioButton,
            )
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick is null so the radio button itself takes no clicks and taps fall through to the
        // row's selectable. Selected and unselected colors are the same, so only the filled dot
        // shows the choice.
        RadioButton(
            selected = (selected),
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = LocalCommentColors.current.actionColorPrimary,
                unselectedColor = LocalCommentColors.current.actionColorPrimary,
            ),
        )
        Spacer(Modifier.width(8.dp))
        ScalableText(
            text,
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = LocalCommentColors.current.fontFamilyPrimary,
            ),
        )
    }
}

/**
 * Radio list plus Proceed button. A pick is held locally and delivered once, on Proceed.
 */
@Composable
private fun IssueSelectionView(
    dialogState: MutableState<Boolean>,
    selectedIssueCallback: (FlagActionItemType) -> Unit,
    hideUserName: Boolean = true,
) {
    // remember keeps the choice across recompositions while this view stays in the dialog. Because
    // the default is REPORT_COMMENT, pressing Proceed without touching a row reports a comment.
    val selectedType = remember { mutableStateOf(FlagActionItemType.REPORT_COMMENT) }
    // The state is cleared before the callback runs. The callback receives the value read at tap
    // time, so the last row tapped wins.
    val onIssueSelection: () -> Unit = {
        dialogState.value = false
        selectedIssueCallback.invoke(selectedType.value)
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .selectableGroup(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start,
    ) {
        IssueChooserRow(
            text = stringResource(id = R.string.text_report_comment),
            selected = (selectedType.value == FlagActionItemType.REPORT_COMMENT),
            onClick = {
                selectedType.value = FlagActionItemType.REPORT_COMMENT
            },
        )
        // With hideUserName true (the default), only the comment row exists, so REPORT_COMMENT is
        // the only value the callback can get.
        if (!hideUserName) {
            IssueChooserRow(
                text = stringResource(id = R.string.text_report_username),
                selected = (selectedType.value == FlagActionItemType.REPORT_USER_NAME),
                onClick = {
                    selectedType.value = FlagActionItemType.REPORT_USER_NAME
                },
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            // Padding comes before height in the chain, so the 40dp height sits inside a 16dp top
            // gap, about 56dp tall in all. widthIn keeps the button at least 118dp wide even for
            // short labels.
            FilledButton(
                modifier = Modifier
                    .widthIn(min = 118.dp)
                    .wrapContentHeight()
                    .padding(top = 16.dp)
                    .height(40.dp),
                onClick = onIssueSelection,
                colors = ButtonDefaults.buttonColors(
                    containerColor = LocalCommentColors.current.actionColorPrimary,
                    contentColor = Color.White
                ),
            ) {
                ScalableText(
                    text = stringResource(id = R.string.button_title_proceed),
                    style = TextStyle(
                        color = LocalCommentColors.current.commentSurface,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    ),
                    modifier = Modifier.padding(
                        horizontal = 8.dp,
                        vertical = 8.dp,
                    ),
                )
            }
        }
    }
}

/**
 * Entry point for this dialog. It forwards the shared state to both the header and the selection
 * view and passes hideUserName through unchanged.
 */
@Composable
internal fun ReportIssueDialog(
    currentDialogState: MutableState<Boolean>,
    selectedIssueCallback: (FlagActionItemType) -> Unit,
    hideUserName: Boolean = true,
) {
    // A dismiss request, such as a back press or a tap outside the dialog, only clears the state,
    // like the close icon, and reports nothing.
    Dialog(onDismissRequest = {
        currentDialogState.value = false
    }) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surface,
        ) {
            Box(contentAlignment = Alignment.Center) {
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    HeaderView(currentDialogState)
                    Spacer(
                        modifier = Modifier
                            .height(16.dp),
                    )
                    IssueSelectionView(
                        dialogState = currentDialogState,
                        selectedIssueCallback = selectedIssueCallback,
                        hideUserName = hideUserName,
                    )
                }
            }
        }
    }
}
