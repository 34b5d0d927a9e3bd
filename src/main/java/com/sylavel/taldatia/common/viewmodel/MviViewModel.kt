/*
 * Base ViewModel for an event loop. Subclasses supply createInitialState and handleEvent. setEvent
 * emits into a shared flow, and a coroutine started in init collects it and calls handleEvent.
 * State sits in a MutableStateFlow replaced through setState's reducer, and one-shot effects pass
 * through a rendezvous Channel that onCleared closes.
 */
package com.sylavel.taldatia.common.viewmodel

import androidx.lifecycle.ViewModel
import com.sylavel.taldatia.common.viewmodel.UiEventMarker as IR_Effect
import com.sylavel.taldatia.common.viewmodel.UiIntentMarker as IR_State
import com.sylavel.taldatia.common.viewmodel.UiStateMarker as IR_Event
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class MviViewModel<UiIntentMarker : IR_State, UiStateMarker : IR_Event, UiEventMarker : IR_Effect> :
    ViewModel() {

    private val initialState: UiIntentMarker by lazy { createInitialState() }

    val uiState = MutableStateFlow(initialState)

    /**
     * This flow has no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    private val _event: MutableSharedFlow<UiStateMarker> = MutableSharedFlow()
    val event: SharedFlow<UiStateMarker> = _event.asSharedFlow()

    private val _effect: Channel<UiEventMarker> = Channel()
    val effect: Flow<UiEventMarker> = _effect.receiveAsFlow()

    init {
        collectEvents()
    }

    abstract fun createInitialState(): UiIntentMarker

    private fun collectEvents() {
        viewModelScope.launch {
            event.collect { handleEvent(it) }
        }
    }

    abstract fun handleEvent(event: UiStateMarker)

    override fun onCleared() {
        super.onCleared()
        _effect.close()
    }

    protected fun setEffect(builder: () -> UiEventMarker) {
        // Once onCleared has closed the channel, effects are skipped and the builder never runs.
        // Otherwise the builder runs on the caller's thread before the send is launched.
        if (_effect.isClosedForSend) return
        val effectValue = builder()
        viewModelScope.launch { _effect.send(effectValue) }
    }

    fun setEvent(event: UiStateMarker) {
        viewModelScope.launch { _event.emit(event) }
    }

    fun setState(reduce: UiIntentMarker.() -> UiIntentMarker) {
        uiState.value = uiState.value.reduce()
    }
}
