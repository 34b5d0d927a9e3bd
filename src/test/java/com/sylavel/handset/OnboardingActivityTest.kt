package com.sylavel.handset

import android.widget.Button
import com.sylavel.handset.v2.MainActivityV2
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.heraldsun.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J02: first-run onboarding, injected through the Handset's activity and fragment components, shows
// the welcome page; "get started" ends onboarding and opens the main screen.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class OnboardingActivityTest {
    @Test
    fun getStartedOnTheWelcomePageOpensTheMainScreen() {
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()

        activity.findViewById<Button>(R.id.get_started)!!.performClick()

        assertEquals(MainActivityV2::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertTrue(AppPreferences.isOnboardingShown(activity))
    }
}
