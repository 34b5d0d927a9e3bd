/*
 * Supplies the save-and-exit label as a RowScope composable lambda for button content slots.
 */
package composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object SaveAndExitSingletons {
    val saveAndExitButtonLambda: @Composable RowScope.() -> Unit
        get() = { SaveAndExitButtonContent() }
}
