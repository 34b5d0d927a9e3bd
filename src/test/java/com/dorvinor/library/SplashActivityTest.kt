package com.dorvinor.library

import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// J01: NewsMag starts at its splash.
// The resource step: the splash inflates its layout from the compiled resources, and its button opens the
// library through the action that a string resource names.
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun theSplashButtonOpensTheLibraryByTheActionInItsString() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val button = activity.findViewById<Button>(R.id.main)!!
        assertEquals(activity.getString(R.string.smedia_open_library), button.text.toString())

        button.performClick()

        assertEquals("com.dorvinor.library.action.MAIN", shadowOf(activity).nextStartedActivity.action)
    }
}
