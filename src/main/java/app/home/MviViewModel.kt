/*
 * Base for view models that keep UI state in a StateFlow and react to events. sendEvent emits onto
 * a shared flow, and a coroutine started at construction collects it and calls handleEvent for
 * each event. Subclasses change state through setState reducers.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class MviViewModel<UiState : MviState, UiEvent : MviEvent> : ViewModel() {

    /**
     * Resolved during base construction, so createInitialState runs before subclass properties are
     * initialised and must not depend on them.
     */
    private val initialState: UiState by lazy { createInitialState() }
    private var mutableUiState = MutableStateFlow(initialState)

    val uiState: MutableStateFlow<UiState> get() = mutableUiState

    private val eventChannel = MutableSharedFlow<UiEvent>()
    private val eventFlow = eventChannel.asSharedFlow()
    val event get() = eventFlow

    private val eventQueue = Channel<UiEvent>()
    private val queuedEvents = eventQueue.receiveAsFlow()

    init {
        collectEvents()
    }

    abstract fun createInitialState(): UiState

    abstract fun handleEvent(event: UiEvent)

    fun sendEvent(event: UiEvent) {
        // The shared flow has no replay, so an event emitted while nothing collects is dropped.
        viewModelScope.launch { eventChannel.emit(event) }
    }

    private fun collectEvents() {
        viewModelScope.launch {
            event.collect {
                handleEvent(it)
            }
        }
    }

    internal fun setState(reduce: UiState.() -> UiState) {
        // Reads the current value and replaces it with the reducer's result, which collectors of
        // uiState then receive.
        uiState.value = uiState.value.reduce()
    }

    override fun onCleared() {
        super.onCleared()
        eventQueue.cancel()
    }
}
