/*
 * Exposes the empty SectionHolderContent as a parameterless composable lambda.
 */
package composables

import androidx.compose.runtime.Composable

object SectionHolderSingletons {
    val sectionHolderLambda: @Composable () -> Unit
        get() = { SectionHolderContent() }
}
