package com.sylavel.handset

import android.os.Looper
import android.widget.Button
import com.sun.net.httpserver.HttpServer
import com.sylavel.handset.v2.MainActivityV2
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.heraldsun.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// On a first launch the splash (its app config from a server on this machine) routes a subscriber on to
// first-run onboarding, injected through the Handset's activity and fragment components, which shows the
// welcome page; "get started" leads on to the notification page (its push topics), whose "skip" ends
// onboarding and opens the main screen, where the My News tab offers the subscriber, who follows nothing yet
// (the preference service on this machine), the My News setup.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class OnboardingActivityTest {
    private lateinit var server: HttpServer
    private lateinit var content: HttpServer

    @Before
    fun startServer() {
        server = configServer { updateConfig(more = ""","settings":{"video_config":{"video_ads_url":""}}""") }
        content = contentServer("/services/preferences" to """{"data":{"myPreferences":{"id":"p1","postcode":"3128","suburb":null,""" +
            """"onboarded":false,"updatedDate":"2026-01-02","createdDate":"2026-01-01","facets":[]}}}""", menus("home"))
        startSubscriberSession()
    }

    @After
    fun stopServer() {
        endSubscriberSession()
        content.stopContent()
        server.stopConfig()
    }

    @Test
    fun getStartedLeadsThroughTheNotificationPageToTheMainScreen() {
        val splashController = startAtSplash()
        val started = shadowOf(splashController.get()).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, started.component!!.className)

        val controller = Robolectric.buildActivity(OnboardingActivity::class.java, started).setup()
        val activity = controller.get()
        activity.findViewById<Button>(R.id.get_started)!!.performClick()
        val skip = waitForText(activity, activity.getString(R.string.skip), clickable = true, step = 20)
        assertNotNull("get started leads on to the notification page", skip)
        assertNull("onboarding goes on", shadowOf(activity).nextStartedActivity)
        skip!!.click()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivityV2::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
        assertTrue(AppPreferences.isOnboardingShown(activity))
        controller.pause().stop().destroy()
        splashController.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val main = Robolectric.buildActivity(MainActivityV2::class.java, next).setup()
        waitForText(main.get(), "My News", clickable = true, step = 20)!!.click()
        assertNotNull("My News offers its setup", waitForText(main.get(), main.get().getString(R.string.welcome_to_my_news), step = 20))
        close(listOf(main))
    }
}
