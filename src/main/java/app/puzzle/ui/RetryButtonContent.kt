/*
 * Draws the retry button's label as a text taken from the retry string resource, for use inside a
 * row.
 */
package app.puzzle.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sylavel.puzzles.R

/** Draws the retry button label. */
internal object RetryButtonContent {

    @Composable
    fun drawRetryLabel(scope: RowScope) {
        Text(stringResource(R.string.retry))
    }
}
