/*
 * Holds the local edit screen as composables: lambda1 draws it, and lambda2 wraps lambda1 in
 * applyTheme.
 */
package app.injection

import androidx.compose.runtime.Composable
import composables.EditMyLocalScreen
import theme.applyTheme

object LocalEditSingletons {
    val lambda1: @Composable () -> Unit = {
        EditMyLocalScreen()
    }
    val lambda2: @Composable () -> Unit = {
        applyTheme(
            content = lambda1
        )
    }
}
