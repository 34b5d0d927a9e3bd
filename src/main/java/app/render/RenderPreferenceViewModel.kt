/*
 * Keeps render preferences for the UI, reading the stored scale from the manager once at
 * construction and exposing state through a read-only flow.
 */
package app.render

import androidx.lifecycle.ViewModel
import app.textsize.UIState as UiState
import com.sylavel.android_analytics.AnalyticsTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class RenderPreferenceViewModel(
    private val renderPreferenceManager: RenderPreferenceManager,
    private val analyticsTracker: AnalyticsTracker,
) : ViewModel() {

   private
       /**
        * Read only once, when the view model is built.
        */
       var renderScale = renderPreferenceManager.getRenderScale()
   private
       val _uiState = MutableStateFlow(UiState(null,1f))
   /**
    * Collectors get a read-only view, so only this class can change the state.
    */
   val uiState = _uiState.asStateFlow()

}
