/*
 * Holds one shared composable lambda that draws the retry label within a row scope.
 */
package app.puzzle.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Composable lambda singletons used by PuzzleScreen.
 */
internal object PuzzleScreenLambdas {
    val retryButtonContent: @Composable RowScope.() -> Unit = {
        RetryButtonContent.drawRetryLabel(this)
    }
}
