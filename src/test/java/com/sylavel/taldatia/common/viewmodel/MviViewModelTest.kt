package com.sylavel.taldatia.common.viewmodel

import android.os.Looper
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The breach and hub view models run on MviViewModel: once the view model is cleared,
// an event still reduces the state but builds no effect (e.g. "show the breach").
@RunWith(RobolectricTestRunner::class)
class MviViewModelTest {

    private data class PaperState(val loads: Int = 0) : UiIntentMarker
    private sealed interface PaperEvent : UiStateMarker {
        object Load : PaperEvent
    }
    private object ShowBreach : UiEventMarker

    private class PaperViewModel : MviViewModel<PaperState, PaperEvent, ShowBreach>() {
        var effectsBuilt = 0

        override fun createInitialState() = PaperState()

        override fun handleEvent(event: PaperEvent) {
            setState { copy(loads = loads + 1) }
            setEffect { effectsBuilt++; ShowBreach }
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun noEffectIsBuiltOnceTheViewModelIsCleared() {
        val store = ViewModelStore()
        val viewModel = PaperViewModel()
        store.put("paper", viewModel)
        idle()
        store.clear()

        viewModel.handleEvent(PaperEvent.Load)
        idle()

        assertEquals(1, viewModel.uiState.value.loads)
        assertEquals(0, viewModel.effectsBuilt)
    }
}
