/*
 * Renders AuthScreen with a null first argument and the two empty divider action objects.
 */
package comments.component

import androidx.compose.runtime.Composable

internal object AuthDividerLambda {

    @Composable
    operator fun invoke() {
        AuthScreen(null, AuthDividerFirstAction, AuthDividerSecondAction)
    }

}
