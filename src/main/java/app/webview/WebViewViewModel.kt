/*
 * Reads web view arguments from saved state through WebViewArgs and the decoder, then parses them
 * as JSON into NAWebViewArgs with Gson. The converted state is exposed as a read-only StateFlow.
 * All of this runs once during construction.
 */
package app.webview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.webview3.WebViewArgs
import app.webview3.toWebViewState
import com.google.gson.Gson
import com.sylavel.designsystem.core.commonui.webview.navigation.NAWebViewArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import webview.StringDecoder

class WebViewViewModel(
    savedStateHandle: SavedStateHandle, stringDecoder: StringDecoder
) : ViewModel() {
    private val argsSource = WebViewArgs(savedStateHandle, stringDecoder)

    /**
     * Properties initialize from top to bottom, so argsSource must stay above this line and
     * webViewArgs above mutableUiState.
     */
    private val webViewArgs = Gson().fromJson(
            argsSource.webViewArgs, NAWebViewArgs::class.java
        )
    private val mutableUiState = MutableStateFlow(
        WebViewUiState(
            webViewMetaData = webViewArgs.toWebViewState()
        )
    )
    /**
     * Callers only observe this flow. Writes go through mutableUiState, and nothing here changes
     * it after construction.
     */
    val uiState: StateFlow<WebViewUiState> = mutableUiState.asStateFlow()

}
