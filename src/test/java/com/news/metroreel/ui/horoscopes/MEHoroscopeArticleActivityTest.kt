package com.news.metroreel.ui.horoscopes

import android.view.View
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.R
import com.news.metroreel.assertShown
import com.news.metroreel.frame.menu.TheaterType
import com.news.metroreel.openItem
import com.news.metroreel.requested
import com.news.metroreel.servedSection
import com.news.metroreel.settle
import com.news.metroreel.simReady
import com.news.metroreel.startNext
import com.news.metroreel.theaterItem
import com.news.screens.ui.theater.TheaterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// ME: the horoscopes screen (opened from its menu item) shows each star sign the server
// sends with its name and dates; tapping a sign opens its horoscope in ME's article screen, which
// loads the app and the article theater from the app's host (the local live host chosen in the
// host settings) and shows the horoscope's body.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEHoroscopeArticleActivityTest.LocalHostApp::class)
class MEHoroscopeArticleActivityTest {

    /**
     * The ME app with the local live host chosen in its host settings, as a developer does. The signs screen's id
     * names the theater its horoscopes open in (MEZodiacSignFrame).
     */
    class LocalHostApp : MELocalHostApp(servedSection("horoscopes-home", "horoscopes",
        """{"type":"metrosZodiacSign","portraitLayoutID":"default","articleId":"aries-today",
          "title":{"text":"Aries"},"date":{"text":"Mar 21 - Apr 19"},"image":{"url":"http://localhost:9/aries.png"}}""") +
        ("/theater/horoscopes" to """{"id":"horoscopes","type":"article","screens":[{"id":"aries-today",
            "frames":[{"type":"metrosBody","portraitLayoutID":"default","body":{"text":"A bold week for Aries: say yes."}}]}]}"""))

    @Test
    fun aStarSignOnTheHoroscopesScreenOpensItsHoroscopeWithItsBody() {
        simReady()
        val signs = openItem(theaterItem("Horoscopes", "horoscopes-home", TheaterType.HOROSCOPES), MEHoroscopesHomeActivity::class.java).get()
        assertShown(signs) { it.containsAll(listOf("Aries", "Mar 21 - Apr 19")) }

        (signs.findViewById<View>(R.id.zodiac_sign).parent as View).performClick()
        val screen = startNext(signs, MEHoroscopeArticleActivity::class.java).get()
        assertEquals("aries-today", screen.intent.getStringExtra(TheaterActivity.TARGET_SCREEN_ID))
        assertShown(screen) { texts -> texts.any { it.startsWith("A bold week") } }
        assertTrue(requested.toString(), requested!!.containsAll(listOf("/app/metroreel", "/theater/horoscopes")))
        settle()
    }
}
