package comments.component

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * Composable lambdas used by the reply screen.
 */
internal object ReplySceeenLambdas {
    // Close icon
    val closeIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(android.R.drawable.ic_menu_close_clear_cancel),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

    // Preview of the reply screen with sample data and a no-op callback
    val previewContent: @Composable () -> Unit = {
        ReplyScreen(
            parentCommentID = "",
            parentRevisionID = "",
            replyTo = "Jane Doe",
            onDismiss = null,
            onReplyComment = { _, _, _, _ -> },
            replyType = 0
        )
    }
}
