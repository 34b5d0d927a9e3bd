/*
 * Supplies composable lambdas for the report comment dialog. buttonContent is a bold 16 sp report
 * label built as a RowScope extension, so it can be passed as a button's row content.
 * dialogContent opens ReportCommentDialog preset to REPORT_COMMENT. Its visibility state is
 * remembered and starts as true, so the dialog shows on first composition, and postFlagAction
 * ignores both of its arguments. previewDialog places that dialog inside a Surface.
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
import app.comments.flag.FlagActionItemType
import comments.design.LocalCommentColors
import designsystem.components.ScalableText

/**
 * Composable lambdas used by the report comment dialog.
 */
internal object ReportCommentDialogLambdas {
    // Label of the report button
    val buttonContent: @Composable RowScope.() -> Unit = {
        ScalableText(
            text = stringResource(
                R.string.text_report
            ),
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Bold,
            fontFamily = LocalCommentColors.current.fontFamilyPrimary,
            fontSize = 16.sp
        )
    }

    // Report comment dialog shown with a no-op dismiss callback
    val dialogContent: @Composable () -> Unit = {
        val showDialog = remember { mutableStateOf(true) }
        ReportCommentDialog(
            selectedFlagActionItemType = FlagActionItemType.REPORT_COMMENT,
            currentDialogState = showDialog,
            postFlagAction = { _, _ -> }
        )
    }

    /**
     * dialogContent is read only when this lambda composes, not when the object is initialised.
     * Wrapping it in Surface gives the dialog the theme's surface color and content color.
     */
    val previewDialog: @Composable () -> Unit = {
        Surface(content = dialogContent)
    }
}
