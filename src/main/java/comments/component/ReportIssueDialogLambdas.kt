/*
 * Supplies composable lambdas for the report issue dialog. continueButtonContent is a bold 16 sp
 * continue label, drawn in inverseColorPrimary from LocalCommentColors and built as a RowScope
 * extension for use as a button's content. issueDialogContent shows ReportIssueDialog with a
 * remembered visibility state that starts as true, so it opens at once, and its
 * selectedIssueCallback discards the selection. previewDialog wraps that dialog in a Surface.
 */
package comments.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.sylavel.comments.R
import comments.design.LocalCommentColors
import designsystem.components.ScalableText

/**
 * Composable lambdas used by the report issue dialog.
 */
internal object ReportIssueDialogLambdas {
    // Label of the continue button
    val continueButtonContent: @Composable RowScope.() -> Unit = {
        ScalableText(
            text = stringResource(
                R.string.text_continue
            ),
            color = LocalCommentColors.current.inverseColorPrimary,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Bold,
            fontFamily = LocalCommentColors.current.fontFamilyPrimary,
            fontSize = 16.sp
        )
    }

    // Report issue dialog shown with a no-op dismiss callback
    val issueDialogContent: @Composable () -> Unit = {
        val showDialog = remember { mutableStateOf(true) }
        ReportIssueDialog(
            currentDialogState = showDialog,
            selectedIssueCallback = {}
        )
    }

    /**
     * issueDialogContent is passed as the Surface content and evaluated only when this lambda
     * composes. The surface supplies the theme's background and content colors behind the dialog.
     */
    val previewDialog: @Composable () -> Unit = {
        Surface(content = issueDialogContent)
    }
}
