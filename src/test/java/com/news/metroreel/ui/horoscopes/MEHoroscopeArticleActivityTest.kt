package com.news.metroreel.ui.horoscopes

import android.telephony.TelephonyManager
import com.news.metroreel.MEApp
import com.news.metroreel.MELocalHost
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.shown
import com.news.screens.frames.FrameInjected
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J15/J37 (ME): a horoscope, routed as the star sign routes it, opens in ME's article screen, which
// loads the app and the article theater from the app's host (the local live host chosen in the
// host settings) and shows the article's body.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEHoroscopeArticleActivityTest.LocalHostApp::class)
class MEHoroscopeArticleActivityTest {

    /** The ME app with the local live host chosen in its host settings, as a developer does. */
    class LocalHostApp : MELocalHostApp(appHost)

    @Test
    fun aHoroscopeOpensInTheArticleScreenWithItsBody() {
        val app = RuntimeEnvironment.getApplication() as MEApp
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimOperatorName("Telco")
        val signs = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val router = FrameInjected().also { app.newsKitComponent.inject(it) }.router

        router.goToScreen(signs, listOf("aries-today"), emptyMap(), "aries-today", "horoscopes", MEHoroscopeArticleActivity.TYPE, null, null)
        val opened = shadowOf(signs).nextStartedActivity
        assertEquals(MEHoroscopeArticleActivity::class.java.name, opened.component!!.className)

        val screen = Robolectric.buildActivity(MEHoroscopeArticleActivity::class.java, opened).setup().get()
        val shown = shown(screen) { texts -> texts.any { it.startsWith("A bold week") } }
        assertTrue("the body was not shown; requested ${appHost.requested}, shown $shown", shown.any { it.startsWith("A bold week") })
        assertTrue(appHost.requested.toString(), appHost.requested.containsAll(listOf("/app/metroreel", "/theater/horoscopes")))
    }

    companion object {
        private val served = mapOf(
            "/app/metroreel" to """{"id":"metroreel","metadata":{"homeTheater":"home"},"theaters":[]}""",
            "/theater/horoscopes" to """{"id":"horoscopes","type":"article","screens":[{"id":"aries-today",
                "frames":[{"type":"metrosBody","portraitLayoutID":"default","body":{"text":"A bold week for Aries: say yes."}}]}]}"""
        )

        /** The app's host, on this machine. */
        val appHost = MELocalHost(served)
    }
}
