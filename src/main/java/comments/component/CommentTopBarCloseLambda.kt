/*
 * Draws the same Close icon that CommentTopBar uses, with the same "close" description and
 * onSurface tint, but without a button or any click handling.
 */
package comments.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object CommentTopBarCloseLambda {

    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "close",
            tint = MaterialTheme.colorScheme.onSurface
        )
    }

}
