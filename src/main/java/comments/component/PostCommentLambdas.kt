package comments.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.sylavel.comments.R
import comments.design.LocalCommentColors

/**
 * Composable lambdas used by the post comment UI.
 */
internal object PostCommentLambdas {
    // Placeholder text for writing a comment
    val placeholderContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.write_comment_placeholder),
            fontFamily = LocalCommentColors.current.fontFamilyPrimary,
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal
        )
    }

    // Preview of the post comment UI with no-op callbacks
    val previewContent: @Composable () -> Unit = {
        PostComment(
            onPostComment = {}
        )
    }
}
