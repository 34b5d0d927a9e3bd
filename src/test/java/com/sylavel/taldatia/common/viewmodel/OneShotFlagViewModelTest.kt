package com.sylavel.taldatia.common.viewmodel

import org.junit.Assert.assertEquals
import org.junit.Test

// Choosing the Top Stories tab raises the shared flag; the Top Stories screen reads it once,
// so only that re-selection (not a later recomposition) sends the screen back to its start.
class OneShotFlagViewModelTest {
    @Test
    fun aRaisedFlagIsReadOnceAndTheReadClearsIt() {
        val flag = OneShotFlagViewModel()
        assertEquals(false, flag.consumeFlag())

        flag.raiseFlag()
        flag.raiseFlag()

        assertEquals(listOf(true, false), listOf(flag.consumeFlag(), flag.consumeFlag()))
    }
}
