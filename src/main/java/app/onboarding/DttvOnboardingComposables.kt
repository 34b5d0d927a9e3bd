/*
 * Holds an onboarding content lambda whose body is empty, so it draws nothing.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable

@Stable
internal object DttvOnboardingComposables {
    @get:Stable
    val onboardingContent: @Composable () -> Unit = {

    }
}
