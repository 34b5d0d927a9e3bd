/*
 * Bridges an Android lifecycle into Compose: an effect registers an observer that forwards each
 * lifecycle event to a callback and removes it again on disposal.
 */
package comments.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * An [Effect][androidx.compose.runtime.Composable]
 * that observes the provided [lifecycleOwner] lifecycle and dispatches a callback.
 */
@Composable
fun ObserveLifecycle(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit,
) {
    // Lets the observer always call the latest onEvent lambda without re-registering when only the
    // callback changes between recompositions.
    val currentOnEvent = rememberUpdatedState(onEvent)
    // Keyed on lifecycleOwner, so a new owner disposes the old observer before registering on the
    // new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val listener = LifecycleEventObserver { owner, event ->
            currentOnEvent.value(owner, event)
        }

        lifecycleOwner.lifecycle.addObserver(listener)

        // Returned as the effect result so leaving composition or changing owner unregisters the
        // listener.
        LifecycleDisposable(lifecycleOwner, listener)
    }
}

private class LifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val listener: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(listener)
    }
}
