package com.news.screens.ui.misc

import androidx.test.core.app.ApplicationProvider
import com.news.metroreel.MEApp
import com.news.screens.ui.container.FrameAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The text-size button steps the stored text scale up through the offered sizes and,
 * after the largest, starts again at the smallest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class TextScaleCyclerTest {

    @Test
    fun eachStepTakesTheNextLargerSizeAndTheLargestWrapsToTheSmallest() {
        val app = ApplicationProvider.getApplicationContext<MEApp>()
        val textScale = FrameAdapter.Injected().also { app.component.inject(it) }.textScale
        val cycler = TextScaleCycler(textScale.textScalePreference)

        val seen = (1..3).map { cycler.call(); textScale.currentTextScale }

        assertEquals(listOf(1.15f, 1.3f, 0.8f), seen)
    }
}
