package app.puzzle.ui

import androidx.compose.runtime.Composable

/**
 * Composable lambda singletons used by PuzzleTitleBar.
 */
internal object PuzzleTitleBarLambdas {
    /**
     * Held in an object so every recomposition passes the same lambda instance.
     */
    val titleBarIconContent: @Composable () -> Unit = {
        BackIconContent.drawBackIcon()
    }
}
