/*
 * Holds three composable lambdas that are created once with the object; each one only delegates to
 * the drawing code of a matching Auth object.
 */
package comments.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object AuthScreenSingletons {

    val closeIconLambda: @Composable () -> Unit = {
        /* close icon */
        AuthCloseIconLambda()
    }

    /**
     * The RowScope receiver is required because drawSignUpButton is declared as a RowScope
     * extension.
     */
    val signUpButtonLambda: @Composable RowScope.() -> Unit = {
        with(AuthSignUpButtonLambda) { drawSignUpButton() }
    }

    val dividerLambda: @Composable () -> Unit = {
        AuthDividerLambda()
    }

}
