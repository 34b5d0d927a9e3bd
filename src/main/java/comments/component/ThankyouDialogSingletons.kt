/*
 * Holds composable lambdas for the thank-you dialog as object properties, so each lambda is
 * created once and the same instance is passed wherever it is used. The surface content wraps the
 * preview content, which shows the dialog.
 */
package comments.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.sylavel.comments.R
import comments.design.LocalCommentColors
import designsystem.components.ScalableText

object ThankyouDialogSingletons {
    /**
     * Label content for a Row-based slot such as a button, showing the localized "done" string.
     */
    val doneButtonContent: @Composable RowScope.() -> Unit = {
        ScalableText(
            stringResource(R.string.text_done),
            fontFamily = LocalCommentColors.current.fontFamilyPrimary,
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
    }

    /**
     * Renders ThankYouDialog with an empty trailing lambda, so that callback does nothing here.
     */
    val thankyouPreviewContent: @Composable () -> Unit = {
        ThankYouDialog {}
    }

    /**
     * Places the preview inside a Material Surface, so the dialog sits on the surface's background
     * colour.
     */
    val thankyouSurfaceContent: @Composable () -> Unit = {
        Surface(content = thankyouPreviewContent)
    }
}
