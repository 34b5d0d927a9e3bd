/*
 * Holds a reusable composable lambda that draws the default dropdown icon.
 */
package designsystem.components

import androidx.compose.runtime.Composable

internal object DropdownComposables {
    val lambda1: @Composable () -> Unit = {
        SimpleDropdownDefaults.DropdownIcon()
    }
}
