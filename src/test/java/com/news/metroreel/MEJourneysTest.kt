package com.news.metroreel

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.brightcove.player.event.EventType
import com.brightcove.player.view.BaseVideoView
import com.news.metroreel.brightcove.MEBrightcoveActivity
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.news.c3po.UserPreference
import com.news.metroreel.frame.menu.ItemType
import com.news.metroreel.frame.menu.MENavigation
import com.news.metroreel.frame.menu.TheaterType
import com.news.metroreel.pref.AppPreferences
import com.news.metroreel.ui.MEDefaultCollectionActivity
import com.news.metroreel.ui.MEMenuActivity
import com.news.metroreel.ui.MESplashActivity
import com.news.metroreel.ui.MEWebviewActivity
import com.news.metroreel.ui.onboarding.MEMyLocalSetupActivity
import com.news.metroreel.ui.onboarding.MEMyNewsSetupActivity
import com.news.metroreel.ui.onboarding.MEOnboardingActivity
import com.news.metroreel.ui.onboarding.MEReOrderSectionsActivity
import com.news.metroreel.ui.savedarticles.MESavedArticlesActivity
import com.news.metroreel.ui.savedarticles.MEStoredArticleMetadata
import com.news.metroreel.ui.sport.MESportsLiveScoresActivity
import com.news.metroreel.ui.sport.MESportsStatisticsActivity
import com.news.metroreel.ui.whatsnewupdate.WhatsNewActivity
import com.news.screens.frames.FrameInjected
import com.news.screens.models.styles.Text
import com.sylavel.api.config.ConfigManager
import com.sylavel.newskit.data.api.model.ArticleFrameParams
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// ME (P2) journeys through the program's own activities, each built from the intent the program
// sends, with the app's host (app, theaters, config, what's new) on this machine:
// J01/J02: a first launch goes from the splash (which fetches the app config from this machine) to
//      onboarding, whose welcome page steps on to the account page.
// J03: a launch on a newer version (onboarding done) goes from the splash to What's New, which shows
//      the served updates.
// J09: the menu serves the My News frame, listing the subscriber's followed sections.
// J10: its Edit opens My News setup (MERouter.goToNewsSetup), which counts the followed section;
//      reorder opens the reorder screen with that section.
// J12: the menu's My Local frame opens My Local setup, which lists the served suburbs.
// J22: the menu's Saved item (MERouter) opens the saved-articles screen, which lists a saved story.
// J24: MEIntentHelper's web view intent opens MEWebviewActivity, which loads the URL.
// J29: a video section (MERouter) shows the served inline Brightcove frame; going full screen opens
//      MEBrightcoveActivity, whose player holds its video.
// J41/J44: an AFL menu item (MERouter/MEIntentHelper) opens live scores, showing the served score card
//      (both teams and the first sub-event's scores) and SuperCoach banner, whose tap opens the store page.
// J43: MEIntentHelper's statistics intent opens the statistics screen with the served stats story.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEJourneysTest.LocalHostApp::class)
class MEJourneysTest {

    /** The ME app with the local live host chosen in its host settings, signed out. */
    class LocalHostApp : MELocalHostApp(appHost, ownAuth = true)

    /** As LocalHostApp, for a subscriber who has signed in (as in FacetFollowButtonTest). */
    class SubscriberHostApp : MELocalHostApp(appHost, subscriber = true)

    private val app get() = ApplicationProvider.getApplicationContext<MEApp>()

    @Before
    fun forgetConfig() {
        forgetAppConfig()
        ConfigManager.FIREBASE_LOCAL_SERVER_PORT = appHost.port.toString()
    }

    @After
    fun settleFrames() {
        if (app.authAPI.isAuthenticated) app.authAPI.logout(null)
        forgetAppConfig()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Runs the splash until it routes on, and returns the intent it started. */
    private fun splashNext(): Intent {
        val splash = Robolectric.buildActivity(MESplashActivity::class.java).setup().get()
        waitFor { splash.isFinishing }
        assertTrue("the splash routes on and closes", splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    private fun router() = FrameInjected().also { app.newsKitComponent.inject(it) }.router as MERouter

    private fun intentHelper() = FrameInjected().also { app.newsKitComponent.inject(it) }.intentHelper as MEIntentHelper

    /** Gives the app the preferences of a user who follows the Sport section. */
    private fun followSport() {
        app.userPreference.value = Gson().fromJson("""{"createdDate":"2026-12-01","id":"pref-1","updatedDate":"2026-12-01",
            "onboarded":true,"facets":[{"id":"f-1","facetId":"sport","device":"mobile","followedDate":"2026-12-01",
            "followedFacetUrl":"u","followedFromDomain":"me","layoutId":null,"name":"Sport","order":0,"type":"route"}]}""",
            UserPreference::class.java)
    }

    @Test
    fun j02_aFirstLaunchOpensOnboardingWhichStepsToTheAccountPage() {
        val next = splashNext()
        assertEquals(MEOnboardingActivity::class.java.name, next.component!!.className)

        val onboarding = Robolectric.buildActivity(MEOnboardingActivity::class.java, next).setup().get()
        shown(onboarding) { onboarding.findViewById<View>(R.id.next_button) != null }
        onboarding.findViewById<View>(R.id.next_button).performClick()
        shown(onboarding) { onboarding.findViewById<View>(R.id.login_button) != null }

        assertEquals(1, onboarding.findViewById<ViewPager2>(R.id.onboarding_pager).currentItem)
        assertNotNull(onboarding.findViewById<View>(R.id.login_button))
    }

    @Test
    fun j03_aNewerVersionOpensWhatsNewWithTheServedUpdates() {
        AppPreferences.setIsOnboardingCompleted(true)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "9.1.0"

        val next = splashNext()
        assertEquals(WhatsNewActivity::class.java.name, next.component!!.className)

        val whatsNew = Robolectric.buildActivity(WhatsNewActivity::class.java, next).setup().get()
        val texts = shown(whatsNew) { "Dark mode" in it }
        assertTrue("requested ${appHost.requested}, shown $texts", "Dark mode" in texts)
        assertTrue(texts.toString(), "Easier on the eyes at night" in texts)
    }

    @Test
    @Config(application = SubscriberHostApp::class)
    fun j09_theMenuShowsMyNewsWithTheFollowedSections() {
        followSport()
        val menu = Robolectric.buildActivity(MEMenuActivity::class.java).setup().get()

        val texts = shown(menu) { "My News" in it && "Sport" in it }
        assertTrue("requested ${appHost.requested}, shown $texts", "My News" in texts && "Sport" in texts)
        assertEquals(View.VISIBLE, menu.window.decorView.withText("Sport")!!.visibility)
    }

    @Test
    @Config(application = SubscriberHostApp::class)
    fun j10_myNewsEditOpensSetupWhoseReorderListsTheFollowedSection() {
        followSport()
        val menu = Robolectric.buildActivity(MEMenuActivity::class.java).setup().get()
        shown(menu) { "Edit" in it }
        menu.window.decorView.withText("Edit")!!.performClick()
        val opened = shadowOf(menu).nextStartedActivity
        assertEquals(MEMyNewsSetupActivity::class.java.name, opened.component!!.className)

        val setup = Robolectric.buildActivity(MEMyNewsSetupActivity::class.java, opened).setup().get()
        shown(setup) { setup.findViewById<TextView>(R.id.selected_count_textview).text.toString() == "1" }
        assertEquals("1", setup.findViewById<TextView>(R.id.selected_count_textview).text.toString())

        setup.findViewById<View>(R.id.header_reorder).performClick()
        shown(setup) { shadowOf(setup).peekNextStartedActivityForResult() != null }
        val reorderIntent = shadowOf(setup).nextStartedActivityForResult.intent
        assertEquals(MEReOrderSectionsActivity::class.java.name, reorderIntent.component!!.className)

        val reorder = Robolectric.buildActivity(MEReOrderSectionsActivity::class.java, reorderIntent).setup().get()
        val texts = shown(reorder) { "Sport" in it }
        assertTrue(texts.toString(), "Sport" in texts)
    }

    @Test
    fun j12_theMenuMyLocalFrameOpensMyLocalSetupWithTheServedSuburbs() {
        val menu = Robolectric.buildActivity(MEMenuActivity::class.java).setup().get()
        shown(menu) { "Change" in it }
        menu.window.decorView.withText("Change")!!.performClick()
        val opened = shadowOf(menu).nextStartedActivity
        assertEquals(MEMyLocalSetupActivity::class.java.name, opened.component!!.className)

        val setup = Robolectric.buildActivity(MEMyLocalSetupActivity::class.java, opened).setup().get()
        val texts = shown(setup) { "Fitzroy" in it }
        assertTrue("requested ${appHost.requested}, shown $texts", "Fitzroy" in texts)
    }

    @Test
    fun j22_theSavedItemOpensTheSavedArticlesScreenWithASavedStory() {
        val bookmarks = MESavedArticlesActivity.MESavedArticlesInjection().also { app.component.inject(it) }.bookmarkManager
        bookmarks.add(MEStoredArticleMetadata(ArticleFrameParams().apply {
            articleId = "article-1"
            title = Text().apply { text = "Saved story" }
        }))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        router().handleNavigation(host, MENavigation(ItemType.SAVED, "Saved", null, null, null, null, null), emptyMap())
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(MESavedArticlesActivity::class.java.name, opened.component!!.className)

        val saved = Robolectric.buildActivity(MESavedArticlesActivity::class.java, opened).setup().get()
        val texts = shown(saved) { "Saved story" in it }
        assertTrue("requested ${appHost.requested}, shown $texts", "Saved story" in texts)
    }

    @Test
    fun j24_theWebViewIntentOpensTheInAppBrowserOnTheUrl() {
        val url = "http://localhost:${appHost.port}/page.html"
        val intent = intentHelper().createWebViewIntent(url, null, null, true, false, true, null)
        assertEquals(MEWebviewActivity::class.java.name, intent.component!!.className)

        val browser = Robolectric.buildActivity(MEWebviewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(url, shadowOf(browser.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun j29_aBrightcoveFrameGoingFullscreenOpensMEBrightcoveActivityOnItsVideo() {
        System.setProperty("brightcove.playback.baseUrl", "http://localhost:${appHost.port}/brightcove")
        try {
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            router().handleNavigation(host,
                MENavigation(ItemType.THEATER, "Video", "video", TheaterType.COLLECTION, null, null, null), emptyMap())
            val opened = shadowOf(host).nextStartedActivity
            assertEquals(MEDefaultCollectionActivity::class.java.name, opened.component!!.className)
            val section = Robolectric.buildActivity(MEDefaultCollectionActivity::class.java, opened).setup().get()
            var inline: BaseVideoView? = null
            shown(section, { inline = players().firstOrNull { it.currentVideo != null }; texts() }) { inline != null }
            assertNotNull("no inline player with its video; requested ${appHost.requested}", inline)

            // the player's full-screen control
            inline!!.eventEmitter.emit(EventType.ENTER_FULL_SCREEN)
            val fullscreenIntent = shadowOf(section).nextStartedActivityForResult.intent
            assertEquals(MEBrightcoveActivity::class.java.name, fullscreenIntent.component!!.className)

            val fullscreen = Robolectric.buildActivity(MEBrightcoveActivity::class.java, fullscreenIntent).setup().get()
            var player: BaseVideoView? = null
            waitFor { player = fullscreen.window.decorView.players().firstOrNull { it.currentVideo != null }; player != null }
            assertEquals("clip-1", player!!.currentVideo!!.id)
        } finally {
            System.clearProperty("brightcove.playback.baseUrl")
        }
    }

    private fun View.players(): List<BaseVideoView> = when (this) {
        is BaseVideoView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).players() }
        else -> emptyList()
    }

    @Test
    fun j41_j44_anAflItemOpensLiveScoresWithTheScoreCardAndSuperCoachBanner() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        router().handleNavigation(host, MENavigation(ItemType.THEATER, "AFL", "afl", TheaterType.AFL, null, null, null), emptyMap())
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(MESportsLiveScoresActivity::class.java.name, opened.component!!.className)

        val scores = Robolectric.buildActivity(MESportsLiveScoresActivity::class.java, opened).setup().get()
        val card = listOf("Storm", "Broncos", "18", "12")
        val texts = shown(scores) { it.containsAll(card) }
        assertTrue("requested ${appHost.requested}, shown $texts", texts.containsAll(card))
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=supercoach"))
        shadowOf(app.packageManager).addResolveInfoForIntent(store,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store.example"; name = "Store" } })
        scores.findViewById<View>(R.id.image_frame_view).performClick()
        val tapped = shadowOf(scores).nextStartedActivity
        assertEquals(store.action, tapped.action)
        assertEquals(store.data, tapped.data)
    }

    @Test
    fun j43_theStatisticsIntentOpensTheStatisticsScreen() {
        val intent = intentHelper().createScreenIntent("sportStatisticsCollection", listOf("stats-ladder"), emptyMap(),
            "stats-ladder", "stats", "Statistics", null)!!
        assertEquals(MESportsStatisticsActivity::class.java.name, intent.component!!.className)

        val stats = Robolectric.buildActivity(MESportsStatisticsActivity::class.java, intent).setup().get()
        val texts = shown(stats) { "AFL ladder after round 9" in it }
        assertTrue("requested ${appHost.requested}, shown $texts", "AFL ladder after round 9" in texts)
    }

    companion object {
        private val served = mapOf(
            "/app/metroreel" to """{"id":"metroreel","metadata":{"homeTheater":"home","menuTheater":"menu",
                "preferenceTheater":"preferences","killListTheater":"kill-list"},
                "theaters":[{"id":"menu","type":"collection","screenIds":["menu-main"]},
                  {"id":"preferences","type":"collection","screenIds":["preferences-main"]},
                  {"id":"afl","type":"collection","screenIds":["afl-scores"]},
                  {"id":"stats","type":"collection","screenIds":["stats-ladder"]},
                  {"id":"video","type":"collection","screenIds":["video-top"]},
                  {"id":"saved-articles","type":"collection","screenIds":["saved"]}]}""",
            "/theater/kill-list" to """{"id":"kill-list","type":"article","screens":[]}""",
            "/theater/saved-articles" to """{"id":"saved-articles","type":"collection","screens":[{"id":"saved","frames":[]}]}""",
            "/theater/menu" to """{"id":"menu","type":"collection","screens":[{"id":"menu-main","frames":[
                {"type":"metrosMenuNewsFeed","portraitLayoutID":"default","title":{"text":"My News"},
                  "edit":{"text":"Edit"},"chevron":{"url":"http://localhost/chevron.png"},"newsFeed":{"text":""}},
                {"type":"metrosMenuLocal","portraitLayoutID":"default","title":{"text":"My Local"},
                  "location":{"text":""},"edit":{"text":"Change"}}]}]}""",
            "/theater/preferences" to """{"id":"preferences","type":"collection","screens":[{"id":"preferences-main",
                "frames":[],"metadata":{
                  "mySections":[{"mainSection":{"name":"Sport","route":"sport"},"subSections":[]}],
                  "myTeams":[],"myJournalists":[],"myLocalLocations":[],
                  "myLocalDefaultLocations":[{"postcode":"3065","suburb":"Fitzroy"}]}}]}""",
            "/theater/afl" to """{"id":"afl","type":"collection","screens":[{"id":"afl-scores","frames":[
                {"type":"metrosSportLiveScore","portraitLayoutID":"default","event":{"name":{"text":"LIVE"},
                  "competitors":[{"name":{"text":"Storm"}},{"name":{"text":"Broncos"}}],
                  "subEvents":[{"sportEventData":[{"score":{"text":"18"}},{"score":{"text":"12"}}]}]}},
                {"type":"metrosSuperCoachBanner","portraitLayoutID":"default",
                  "playStoreUrl":"https://play.google.com/store/apps/details?id=supercoach"}]}]}""",
            "/theater/stats" to """{"id":"stats","type":"collection","metadata":{"tabsTitles":["Ladder"]},
                "screens":[{"id":"stats-ladder","frames":[{"type":"article","portraitLayoutID":"default",
                  "articleId":"stats-1","title":{"text":"AFL ladder after round 9"}}]}]}""",
            "/theater/video" to """{"id":"video","type":"collection","screens":[{"id":"video-top","frames":[
                {"type":"brightcove","portraitLayoutID":"default","publisher":"pub-1","videoId":"clip-1","isInline":true}]}]}""",
            "/whatsnew/" to """{"whats_new":[{"title":"Dark mode","description":"Easier on the eyes at night"}]}""",
            "/brightcove/accounts/0/videos/clip-1" to """{"id":"clip-1","name":"Harbour rescue","duration":1000,"sources":[]}""",
            "/page.html" to "<html><body>Page</body></html>"
        )

        /** The app's host, on this machine; every other path answers with the app config. */
        val appHost = MELocalHost { exchange ->
            served[exchange.requestURI.path] ?: """{"news_sdk":{},"chartbeat_enabled":false,
                "whats_new_sit_url":"http://localhost:${exchange.localAddress.port}/whatsnew/"}"""
        }
    }
}
