package composables

import androidx.compose.runtime.Composable

/** Holder for composable lambdas. */
object EditPreferenceTabRowSingletons {
    /**
     * A single shared empty composable, so callers reuse one instance.
     */
    val lambda1: @Composable (() -> Unit) = { }
}
