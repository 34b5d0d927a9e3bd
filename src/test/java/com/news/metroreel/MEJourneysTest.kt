package com.news.metroreel

import android.content.Context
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
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.news.c3po.UserPreference
import com.news.metroreel.frame.menu.ItemType
import com.news.metroreel.frame.menu.MENavigation
import com.news.metroreel.frame.menu.TheaterType
import com.news.metroreel.pref.AppPreferences
import com.news.metroreel.ui.MEMenuActivity
import com.news.metroreel.ui.MESplashActivity
import com.news.metroreel.ui.MEWebviewActivity
import com.news.metroreel.ui.onboarding.MEMyLocalSetupActivity
import com.news.metroreel.ui.onboarding.MEMyNewsSetupActivity
import com.news.metroreel.ui.onboarding.MEOnboardingActivity
import com.news.metroreel.ui.onboarding.MEReOrderSectionsActivity
import com.news.metroreel.ui.savedarticles.MESavedArticlesActivity
import com.news.metroreel.ui.sport.MESportsLiveScoresActivity
import com.news.metroreel.ui.sport.MESportsStatisticsActivity
import com.news.metroreel.ui.whatsnewupdate.WhatsNewActivity
import com.sylavel.api.config.ConfigManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.news.metroreel.ui.home.METodaysPaperActivity
import com.news.metroreel.ui.home.METopStoriesActivity
import com.sollario.reader_sdk.ReaderManagerInstance
import com.sollario.readerui.activity.PSContainerActivity
import com.sollario.readerui.component.NewsstandManager
import org.robolectric.shadows.ShadowDialog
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

// ME journeys through the program's own activities, each built from the intent the program
// sends, with the app's host (app, theaters, config, what's new) on this machine:
// - a first launch goes from the splash (which fetches the app config from this machine) to
//   onboarding, whose welcome page steps on to the account page; onboarding recreated (as on a
//   rotation) on its setup page shows that page again.
// - a launch on a newer version (onboarding done) goes from the splash to What's New, which shows
//   the served updates.
// - the menu serves the My News frame, listing the subscriber's followed sections.
// - its Edit opens My News setup (MERouter.goToNewsSetup), which counts the followed section;
//   reorder opens the reorder screen with that section. My News setup recreated still lists it.
// - the menu's My Local frame opens My Local setup, which lists the served suburbs.
// - the menu's Saved item (MERouter) opens the saved-articles screen, which lists a saved story.
// - MEIntentHelper's web view intent opens MEWebviewActivity, which loads the URL.
// - a video section (MERouter) shows the served inline Brightcove frame; going full screen opens
//   MEBrightcoveActivity, whose player holds its video.
// - an AFL menu item (MERouter/MEIntentHelper) opens live scores, showing the served score card
//   (both teams and the first sub-event's scores) and SuperCoach banner, whose tap opens the store page.
// - MEIntentHelper's statistics intent opens the statistics screen with the served stats story.
// - for a subscriber, the Today's Paper tab shows the paper, whose settings button opens the reader's settings
//   (the app's screen for the reader's settings action); downloads on mobile data switched on there, and the
//   clean-up interval chosen after, are both kept and shown.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEJourneysTest.LocalHostApp::class)
class MEJourneysTest {

    /** The ME app with the local live host chosen in its host settings, signed out. */
    class LocalHostApp : MELocalHostApp(appHost, ownAuth = true)

    /** As LocalHostApp, for a subscriber who has signed in (as in FacetFollowButtonTest). */
    class SubscriberHostApp : MELocalHostApp(appHost, subscriber = true)

    @Before
    fun forgetConfig() {
        forgetAppConfig()
        ConfigManager.FIREBASE_LOCAL_SERVER_PORT = appHost.port.toString()
    }

    @After
    fun settleFrames() {
        if (meApp.authAPI.isAuthenticated) meApp.authAPI.logout(null)
        forgetAppConfig()
        settle()
    }

    /** Runs the splash until it routes on and closes. */
    private fun splash() = Robolectric.buildActivity(MESplashActivity::class.java).setup().get().also {
        assertTrue("the splash routes on and closes", waitFor { it.isFinishing })
    }

    /** Gives the app the preferences of a user who follows the Sport section. */
    private fun followSport() {
        meApp.userPreference.value = Gson().fromJson("""{"createdDate":"2026-12-01","id":"pref-1","updatedDate":"2026-12-01",
            "onboarded":true,"facets":[{"id":"f-1","facetId":"sport","device":"mobile","followedDate":"2026-12-01",
            "followedFacetUrl":"u","followedFromDomain":"me","layoutId":null,"name":"Sport","order":0,"type":"route"}]}""",
            UserPreference::class.java)
    }

    @Test
    fun aFirstLaunchOpensOnboardingWhichStepsToTheAccountPage() {
        val onboarding = startNext(splash(), MEOnboardingActivity::class.java).get()
        shownView<View>(onboarding, R.id.next_button).performClick()
        shownView<View>(onboarding, R.id.login_button)
        assertEquals(1, onboarding.findViewById<ViewPager2>(R.id.onboarding_pager).currentItem)
    }

    @Test
    fun onboardingRecreatedOnItsSetupPageShowsThatPageAgain() {
        val onboarding = Robolectric.buildActivity(MEOnboardingActivity::class.java).setup()
        val title = onboarding.get().getString(R.string.onboarding_setup_title)
        onboarding.get().findViewById<ViewPager2>(R.id.onboarding_pager).setCurrentItem(2, false)
        assertShown(onboarding.get()) { title in it }

        onboarding.recreate()
        assertShown(onboarding.get()) { title in it }
        assertEquals(2, onboarding.get().findViewById<ViewPager2>(R.id.onboarding_pager).currentItem)
    }

    @Test
    fun aNewerVersionOpensWhatsNewWithTheServedUpdates() {
        AppPreferences.setIsOnboardingCompleted(true)
        shadowOf(meApp.packageManager).getInternalMutablePackageInfo(meApp.packageName).versionName = "9.1.0"

        val texts = assertShown(startNext(splash(), WhatsNewActivity::class.java).get()) { "Dark mode" in it }
        assertTrue(texts.toString(), "Easier on the eyes at night" in texts)
    }

    @Test
    @Config(application = SubscriberHostApp::class)
    fun theMenuShowsMyNewsWithTheFollowedSections() {
        followSport()
        val menu = Robolectric.buildActivity(MEMenuActivity::class.java).setup().get()

        assertShown(menu) { "My News" in it && "Sport" in it }
        assertEquals(View.VISIBLE, menu.window.decorView.withText("Sport")!!.visibility)
    }

    @Test
    @Config(application = SubscriberHostApp::class)
    fun myNewsEditOpensSetupWhoseReorderListsTheFollowedSection() {
        followSport()
        val menu = Robolectric.buildActivity(MEMenuActivity::class.java).setup().get()
        shown(menu) { "Edit" in it }
        menu.window.decorView.withText("Edit")!!.performClick()
        val setup = startNext(menu, MEMyNewsSetupActivity::class.java).get()
        shown(setup) { setup.findViewById<TextView>(R.id.selected_count_textview).text.toString() == "1" }
        assertEquals("1", setup.findViewById<TextView>(R.id.selected_count_textview).text.toString())

        setup.findViewById<View>(R.id.header_reorder).performClick()
        // The menu's start of this screen is listed too: wait for the reorder screen's own start.
        shown(setup) { shadowOf(setup).peekNextStartedActivityForResult()?.intent?.component?.className == MEReOrderSectionsActivity::class.java.name }
        val reorderIntent = shadowOf(setup).nextStartedActivityForResult.intent
        assertEquals(MEReOrderSectionsActivity::class.java.name, reorderIntent.component!!.className)

        val reorder = Robolectric.buildActivity(MEReOrderSectionsActivity::class.java, reorderIntent).setup().get()
        assertShown(reorder) { "Sport" in it }
    }

    @Test
    @Config(application = SubscriberHostApp::class)
    fun myNewsSetupRecreatedStillListsTheServedSections() {
        followSport()
        val setup = Robolectric.buildActivity(MEMyNewsSetupActivity::class.java).setup()
        assertShown(setup.get()) { "Sport" in it }

        setup.recreate()
        assertShown(setup.get()) { "Sport" in it }
    }

    @Test
    fun theMenuMyLocalFrameOpensMyLocalSetupWithTheServedSuburbs() {
        val menu = Robolectric.buildActivity(MEMenuActivity::class.java).setup().get()
        shown(menu) { "Change" in it }
        menu.window.decorView.withText("Change")!!.performClick()
        assertShown(startNext(menu, MEMyLocalSetupActivity::class.java).get()) { "Fitzroy" in it }
    }

    @Test
    fun theSavedItemOpensTheSavedArticlesScreenWithASavedStory() {
        saveStory()
        assertShown(openItem(MENavigation(ItemType.SAVED, "Saved", null, null, null, null, null), MESavedArticlesActivity::class.java).get()) {
            "Saved story" in it
        }
    }

    @Test
    fun theWebViewIntentOpensTheInAppBrowserOnTheUrl() {
        val url = "http://localhost:${appHost.port}/page.html"
        val intent = meIntentHelper().createWebViewIntent(url, null, null, true, false, true, null)
        assertEquals(MEWebviewActivity::class.java.name, intent.component!!.className)

        val browser = Robolectric.buildActivity(MEWebviewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(url, shadowOf(browser.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun aBrightcoveFrameGoingFullscreenOpensMEBrightcoveActivityOnItsVideo() {
        System.setProperty("brightcove.playback.baseUrl", "http://localhost:${appHost.port}/brightcove")
        try {
            val section = openSection("Video", "video").get()
            var inline: BaseVideoView? = null
            shown(section, { inline = players().firstOrNull { it.currentVideo != null }; texts() }) { inline != null }
            assertNotNull("no inline player with its video; requested $requested", inline)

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
    fun anAflItemOpensLiveScoresWithTheScoreCardAndSuperCoachBanner() {
        val scores = openItem(theaterItem("AFL", "afl", TheaterType.AFL), MESportsLiveScoresActivity::class.java).get()
        assertShown(scores) { it.containsAll(listOf("Storm", "Broncos", "18", "12")) }
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=supercoach"))
        shadowOf(meApp.packageManager).addResolveInfoForIntent(store,
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store.example"; name = "Store" } })
        scores.findViewById<View>(R.id.image_frame_view).performClick()
        val tapped = shadowOf(scores).nextStartedActivity
        assertEquals(store.action, tapped.action)
        assertEquals(store.data, tapped.data)
    }

    @Test
    fun theStatisticsIntentOpensTheStatisticsScreen() {
        val intent = meIntentHelper().createScreenIntent("sportStatisticsCollection", listOf("stats-ladder"), emptyMap(),
            "stats-ladder", "stats", "Statistics", null)!!
        assertEquals(MESportsStatisticsActivity::class.java.name, intent.component!!.className)

        val stats = Robolectric.buildActivity(MESportsStatisticsActivity::class.java, intent).setup().get()
        assertShown(stats) { "AFL ladder after round 9" in it }
    }

    @Test
    @Config(application = SubscriberHostApp::class)
    fun todaysPaperSettingsButtonOpensTheReaderSettingsWhichKeepTheCleanUpInterval() {
        // The newsstand service is this machine's host.
        NewsstandManager.getInstance(meApp).mBaseUrl = "http://localhost:${appHost.port}/newsstand"
        val topStories = Robolectric.buildActivity(METopStoriesActivity::class.java).setup().get()
        topStories.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.section_todays
        val paper = startNext(topStories, METodaysPaperActivity::class.java).get()
        shownView<View>(paper, com.sollario.readerui.R.id.ps_todaysPaper_settingsButton).performClick()

        val opened = shadowOf(paper).nextStartedActivity
        assertEquals(NewsstandManager.ACTION_SETTINGS, opened.action)
        assertEquals(PSContainerActivity::class.java.name, meApp.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
        val settings = Robolectric.buildActivity(PSContainerActivity::class.java, opened).setup().get()
        assertShown(settings) { "Delete downloaded editions after" in it && "Never" in it }

        // Downloads on mobile data switched on stay on when the clean-up row's interval is chosen; both are kept and shown.
        val rows = settings.findViewById<RecyclerView>(com.sollario.readerui.R.id.ps_settings_recyclerView)
        fun row(title: String) = (0 until rows.childCount).map { rows.getChildAt(it) }.first { title in it.texts() }
        fun cellular() = row("Download on mobile data").findViewById<SwitchCompat>(com.sollario.readerui.R.id.ps_setting_toggle)
        val stored = settings.getSharedPreferences("newsstandSettingsFile", Context.MODE_PRIVATE)
        cellular().performClick()
        assertTrue(stored.getBoolean("allowDownloadsOnCellular", false))
        row("Delete downloaded editions after").performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.window!!.decorView.withText("14 days")!!.performClick()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertShown(settings) { "14 days" in it }
        assertEquals(14, ReaderManagerInstance.getInstance().getAutoCleaner().selectedInterval)
        assertTrue(cellular().isChecked)
        assertTrue(stored.getBoolean("allowDownloadsOnCellular", false))
    }

    companion object {
        private val served = mapOf(
            "/app/metroreel" to servedApp("menu" to "menu-main", "preferences" to "preferences-main", "afl" to "afl-scores",
                "stats" to "stats-ladder", "video" to "video-top", "saved-articles" to "saved",
                metadata = ""","menuTheater":"menu","preferenceTheater":"preferences","killListTheater":"kill-list""""),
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
        ) + servedSaved

        /** The app's host, on this machine; every other path answers with the app config. */
        val appHost = MELocalHost { exchange ->
            served[exchange.requestURI.path] ?: """{"news_sdk":{},"chartbeat_enabled":false,
                "whats_new_sit_url":"http://localhost:${exchange.localAddress.port}/whatsnew/"}"""
        }
    }
}
