/*
 * Supplies the button-group style as a composable lambda, defaulting to
 * ButtonGroupStyle.default().
 */
package buttongroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

val LocalButtonGroupStyles = staticCompositionLocalOf<@Composable () -> ButtonGroupStyle> {
    @Composable { ButtonGroupStyle.default() }
}
