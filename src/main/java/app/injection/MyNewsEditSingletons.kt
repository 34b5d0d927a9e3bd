/*
 * Holds the news edit screen as composables: lambda1 draws it, and lambda2 wraps lambda1 in
 * applyTheme.
 */
package app.injection

import androidx.compose.runtime.Composable
import composables.EditMyNewsScreen
import theme.applyTheme

object MyNewsEditSingletons {
    val lambda1: @Composable () -> Unit = {
        EditMyNewsScreen()
    }
    /**
     * Unlike LocalEditSingletons, this passes true as the first positional argument to applyTheme.
     */
    val lambda2: @Composable () -> Unit = {
        applyTheme(
            true,
            content = lambda1
        )
    }
}
