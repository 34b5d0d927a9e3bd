/*
 * Draws CommentTopBarSingletons.titleLambda, which is a full sample CommentTopBar, inside a
 * Material Surface.
 */
package comments.component

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

internal object CommentTopBarSortLambda {

    @Composable
    operator fun invoke() {
        Surface(content = CommentTopBarSingletons.titleLambda)
    }

}
