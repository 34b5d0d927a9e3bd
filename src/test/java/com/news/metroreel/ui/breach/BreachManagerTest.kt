package com.news.metroreel.ui.breach

import android.view.View
import com.news.metroreel.MELocalHost
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.R
import com.news.metroreel.openSection
import com.news.metroreel.servedSection
import com.news.metroreel.settle
import com.news.metroreel.shownView
import com.news.metroreel.ui.subscription.MESubscribeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// ME: a signed-out reader opens a premium section (a collection theater through MERouter,
// served by the app's host on this machine) and hits the paywall: the section screen shows the
// breach in place of its stories (BreachManager), and the breach's subscribe button leads on to
// the subscription screen.
@RunWith(RobolectricTestRunner::class)
@Config(application = BreachManagerTest.LocalHostApp::class)
class BreachManagerTest {

    /** The ME app with the local live host chosen in its host settings, signed out. */
    class LocalHostApp : MELocalHostApp(MELocalHost(servedSection("insiders", "insiders-top",
        """{"type":"article","portraitLayoutID":"default","articleId":"story-9","title":{"text":"Inside the cabinet room"}}""",
        """{"paidStatus":"premium"}""")), ownAuth = true)

    @Test
    fun premiumContentShowsTheBreachWhoseSubscribeButtonLeadsToSubscribing() {
        val controller = openSection("Insiders", "insiders")
        shownView<View>(controller.get(), R.id.breach_button_subscribe).performClick()

        assertEquals(MESubscribeActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        settle(controller)
    }
}
