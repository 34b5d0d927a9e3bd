/*
 * Keeps three composable lambdas as single shared instances; each one only calls the invoke of the
 * matching CommentTopBar object.
 */
package comments.component

import androidx.compose.runtime.Composable

internal object CommentTopBarSingletons {

    val closeLambda: @Composable () -> Unit = {
        CommentTopBarCloseLambda()
    }

    val titleLambda: @Composable () -> Unit = {
        CommentTopBarTitleLambda()
    }

    val sortLambda: @Composable () -> Unit = {
        CommentTopBarSortLambda()
    }

}
