/*
 * Subclasses handle events posted through setEvent in handleEvent, driven by a collector started
 * at construction, and from there update uiState with setState reducers and send one-off effects
 * through a channel; onCleared closes that channel so later effects are dropped.
 */
package app.comments5

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * ViewModel 基类：子类提供初始 State，并在 handleEvent 中处理 Event
 * 通过 setState 更新状态，通过 setEffect 发送 Effect
 **/
abstract class BaseViewModel<Event : Event2, State : UiState, Effect : NavigationEffect2> : ViewModel() {
    private val initialState: State by lazy { createInitialState() }
    abstract fun createInitialState(): State

    /**
     * Built while the base constructor runs, so createInitialState executes before subclass
     * properties are initialized.
     */
    val uiState: MutableStateFlow<State> = MutableStateFlow(getInitialState())
    /**
     * With no replay or buffer, an event emitted while nothing collects is lost.
     */
    private val mutableEvent = MutableSharedFlow<Event>()
    val event = mutableEvent.asSharedFlow()

    /**
     * A rendezvous channel: each send waits for a collector, and each effect reaches one collector
     * only.
     */
    private val effectChannel = Channel<Effect>()
    val effect: Flow<Effect> = effectChannel.receiveAsFlow()

    @JvmName("initialStateValue")
    private fun getInitialState(): State {
        return initialState
    }

    abstract fun handleEvent(event: Event)

    init {
        collectEvents()
    }

    fun setEvent(event: Event) {
        viewModelScope.launch { mutableEvent.emit(event) }
    }

    private fun collectEvents() {
        viewModelScope.launch {
            event.collect {
                handleEvent(it)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        effectChannel.close()
    }

    protected fun setEffect(builder: () -> Effect) {
        if (effectChannel.isClosedForSend) return
        val newEffect = builder()
        viewModelScope.launch { effectChannel.send(newEffect) }
    }

    protected fun setState(reduce: State.() -> State) {
        // The reducer maps the current state to the next; StateFlow emits nothing if the result
        // equals it.
        uiState.value = uiState.value.reduce()
    }
}
