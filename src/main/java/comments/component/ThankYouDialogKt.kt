/*
 * Shows a modal confirmation dialog on a rounded surface: a bold title row with a close icon, a
 * body message, and a right-aligned "Done" button. The single dismissDialog callback is passed to
 * every exit path: the dialog's own dismiss request, the header's close icon and the button. None
 * of these paths hides the dialog itself. The caller has to stop composing ThankYouDialog when the
 * callback runs. Fonts and the button colour are read from LocalCommentColors, so they follow
 * whatever value that composition local holds where the dialog is composed.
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import comments.design.LocalCommentColors
import com.sylavel.comments.R
import designsystem.components.FilledButton
import androidx.compose.material3.ButtonDefaults
import designsystem.components.ScalableText

/**
 * The caller owns visibility. The dialog stays on screen for as long as this function is in the
 * composition, and dismissDialog is its only way to signal that it should go.
 */
@Composable
fun ThankYouDialog(dismissDialog: () -> Unit) {
    // With default dialog properties, a back press or a tap outside the window triggers
    // onDismissRequest, so those gestures reach the same callback as the close icon and the Done
    // button.
    Dialog(onDismissRequest = dismissDialog) {
        // The 16 dp corner shape clips the surface, and its colour comes from the theme's surface
        // so that the header icon, tinted onSurface, contrasts with it.
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surface,
            content = {
                Box(contentAlignment = Alignment.Center) {
                    // Padding comes before fillMaxWidth, so the content fills the width that
                    // remains inside a 16 dp inset. The Top arrangement stacks the header, a 16 dp
                    // gap, the body text and the button row, which adds its own 16 dp top padding.
                    Column(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        content = {
                            HeaderView(dismissDialog)
                            Spacer(Modifier.height(16.dp))
                            ScalableText(
                                text = stringResource(R.string.comment_report_received),
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = LocalCommentColors.current.fontFamilyPrimary,
                                    lineHeight = 1.25.em
                                )
                            )
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 16.dp),
                                horizontalArrangement = Arrangement.End,
                                content = {
                                    FilledButton(
                                        modifier = Modifier
                                            .wrapContentWidth()
                                            .height(40.dp),
                                        onClick = { dismissDialog() },
                                        colors = ButtonDefaults.buttonColors(
                                            containerColor = LocalCommentColors.current.commentAccentColor,
                                            contentColor = Color.White
                                        ),
                                        text = { Text(text = "Done") }
                                    )
                                })
                        })
                }
            }
        )
    }
}

/**
 * Builds the title row for ThankYouDialog and takes the same callback, so the close icon dismisses
 * exactly as the Done button does.
 */
@Composable
private fun HeaderView(dismissDialog: () -> Unit) {
    // SpaceBetween puts the title at the start and the 16 dp close icon at the end, and
    // CenterVertically centres the icon against the title's height.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            ScalableText(
                text = stringResource(R.string.comment_thank_you),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = LocalCommentColors.current.fontFamilyPrimary
                )
            )
            Icon(
                modifier = Modifier
                    .width(16.dp)
                    .height(16.dp)
                    .clickable {
                        // Because clickable follows the width and height modifiers, the tappable
                        // area is the icon's 16 by 16 dp bounds.
                        dismissDialog()
                    },
                imageVector = Icons.Filled.Close,
                tint = MaterialTheme.colorScheme.onSurface,
                contentDescription = null
            )
        })
}
