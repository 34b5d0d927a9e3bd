/*
 * Holds two reusable composable lambdas, both of which draw nothing.
 */
package designsystem.components

import androidx.compose.runtime.Composable

internal object SearchBoxComposables {
    val lambda1: @Composable () -> Unit = { }

    val lambda2: @Composable () -> Unit = { }
}
