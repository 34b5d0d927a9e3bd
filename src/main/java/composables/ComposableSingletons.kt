/*
 * Holds one shared composable lambda, run in a RowScope, that draws the localized
 * enable-notifications label in the theme's primary color through DefaultButtonText.
 */
package composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.sylavel.heraldsun.R

object ComposableSingletons {
    /**
     * As a field of an object, it is built once, so every caller passing it as button content gets
     * the same lambda instance.
     */
    val notificationButtonLambda: @Composable (RowScope.() -> Unit) =
        @Composable {
            DefaultButtonText(
                text = stringResource(R.string.onboarding_enable_notifications),
                color = MaterialTheme.colorScheme.primary,
            )
        }
}
