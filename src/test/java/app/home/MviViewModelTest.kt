package app.home

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// J06/J07: the home and index feeds (HomeViewModel, IndexViewModel) take their events through
// MviViewModel: a sent event reaches handleEvent, and setState builds the next state from the
// current one.
@RunWith(RobolectricTestRunner::class)
class MviViewModelTest {
    private data class Count(val n: Int) : UiState
    private data class Add(val by: Int) : UiEvent

    private class Counter : MviViewModel<Count, Add>() {
        override fun createInitialState() = Count(0)
        override fun handleEvent(event: Add) = setState { copy(n = n + event.by) }
    }

    @Test
    fun sentEventsAreReducedIntoTheStateInOrder() {
        val model = Counter()
        shadowOf(Looper.getMainLooper()).idle()
        model.sendEvent(Add(2))
        model.sendEvent(Add(3))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Count(5), model.uiState.value)
    }
}
