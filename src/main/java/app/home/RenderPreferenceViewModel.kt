/*
 * Exposes the render scale preference as a StateFlow that starts collecting as soon as the view
 * model is created and reads 1 until the manager's flow first emits.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.render.RenderPreferenceManager
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class RenderPreferenceViewModel(
    renderPreferenceManager: RenderPreferenceManager
) : ViewModel() {

    val renderPreference: StateFlow<Float> =
        renderPreferenceManager.renderScaleFlow()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = 1f
            )
}
