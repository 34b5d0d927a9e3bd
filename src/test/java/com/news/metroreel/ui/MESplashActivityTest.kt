package com.news.metroreel.ui

import com.news.metroreel.MEApp
import com.news.metroreel.MEConfigServer
import com.news.metroreel.ui.onboarding.MEOnboardingActivity
import com.news.metroreel.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J01 (ME): the app starts at its splash, which fetches the app config (from a server on this
// machine), grows its logo, then routes a first launch (onboarding not yet done) on to onboarding.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class MESplashActivityTest {
    @get:Rule
    val configServer = MEConfigServer()

    @Test
    fun firstLaunchRoutesOnToOnboarding() {
        val activity = Robolectric.buildActivity(MESplashActivity::class.java).setup().get()
        waitFor { activity.isFinishing }

        assertTrue("the splash routes on and closes", activity.isFinishing)
        assertEquals(MEOnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
