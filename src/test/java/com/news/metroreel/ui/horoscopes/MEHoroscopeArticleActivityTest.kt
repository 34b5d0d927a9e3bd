package com.news.metroreel.ui.horoscopes

import android.app.Activity
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import com.news.metroreel.MEApp
import com.news.metroreel.MELocalHost
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.frame.menu.ItemType
import com.news.metroreel.frame.menu.MENavigation
import com.news.metroreel.frame.menu.TheaterType
import com.news.metroreel.shown
import com.news.screens.frames.FrameInjected
import com.news.screens.ui.theater.TheaterActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J37/J15 (ME): the horoscopes screen (opened from its menu item) shows each star sign the server
// sends with its name and dates; tapping a sign opens its horoscope in ME's article screen, which
// loads the app and the article theater from the app's host (the local live host chosen in the
// host settings) and shows the horoscope's body.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEHoroscopeArticleActivityTest.LocalHostApp::class)
class MEHoroscopeArticleActivityTest {

    /** The ME app with the local live host chosen in its host settings, as a developer does. */
    class LocalHostApp : MELocalHostApp(appHost)

    @Test
    fun aStarSignOnTheHoroscopesScreenOpensItsHoroscopeWithItsBody() {
        val app = RuntimeEnvironment.getApplication() as MEApp
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimOperatorName("Telco")
        val menu = Robolectric.buildActivity(Activity::class.java).setup().get()
        val router = FrameInjected().also { app.newsKitComponent.inject(it) }.router as MERouter
        router.handleNavigation(menu, MENavigation(ItemType.THEATER, "Horoscopes", "horoscopes-home",
            TheaterType.HOROSCOPES, null, null, null), emptyMap())
        val signs = Robolectric.buildActivity(MEHoroscopesHomeActivity::class.java, shadowOf(menu).nextStartedActivity)
            .setup().get()
        val sign = shown(signs) { "Aries" in it }
        assertTrue("requested ${appHost.requested}, shown $sign", sign.containsAll(listOf("Aries", "Mar 21 - Apr 19")))

        (signs.findViewById<View>(R.id.zodiac_sign).parent as View).performClick()
        val opened = shadowOf(signs).nextStartedActivity
        assertEquals(MEHoroscopeArticleActivity::class.java.name, opened.component!!.className)
        assertEquals("aries-today", opened.getStringExtra(TheaterActivity.TARGET_SCREEN_ID))

        val screen = Robolectric.buildActivity(MEHoroscopeArticleActivity::class.java, opened).setup().get()
        val shown = shown(screen) { texts -> texts.any { it.startsWith("A bold week") } }
        assertTrue("the body was not shown; requested ${appHost.requested}, shown $shown", shown.any { it.startsWith("A bold week") })
        assertTrue(appHost.requested.toString(), appHost.requested.containsAll(listOf("/app/metroreel", "/theater/horoscopes")))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    companion object {
        // The signs screen's id names the theater its horoscopes open in (MEZodiacSignFrame).
        private val served = mapOf(
            "/app/metroreel" to """{"id":"metroreel","metadata":{"homeTheater":"home"},
                "theaters":[{"id":"horoscopes-home","type":"collection","screenIds":["horoscopes"]}]}""",
            "/theater/horoscopes-home" to """{"id":"horoscopes-home","type":"collection","screens":[{"id":"horoscopes",
                "frames":[{"type":"metrosZodiacSign","portraitLayoutID":"default","articleId":"aries-today",
                  "title":{"text":"Aries"},"date":{"text":"Mar 21 - Apr 19"},"image":{"url":"http://localhost:9/aries.png"}}]}]}""",
            "/theater/horoscopes" to """{"id":"horoscopes","type":"article","screens":[{"id":"aries-today",
                "frames":[{"type":"metrosBody","portraitLayoutID":"default","body":{"text":"A bold week for Aries: say yes."}}]}]}"""
        )

        /** The app's host, on this machine. */
        val appHost = MELocalHost(served)
    }
}
