package com.sylavel.handset

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.handset.v2.MainActivityV2
import com.sylavel.taldatia.common.data.ArticleArgs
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
import org.robolectric.shadows.ShadowDialog

// The Handset starts at its splash, which fetches the app config (from a server on this
// machine), loads the start-up sources, checks the sign-in and what's new, then routes a first
// launch (notifications not yet allowed) on to onboarding.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SplashScreenActivityTest {
    private lateinit var server: HttpServer
    private var updateVersionCode = 1

    @Before
    fun startServer() {
        server = configServer { updateConfig(updateVersionCode) }
    }

    @After
    fun stopServer() = server.stopConfig()

    @Test
    fun firstLaunchRoutesOnToOnboarding() {
        val controller = startAtSplash()
        val activity = controller.get()
        assertTrue("the splash routes on and closes", activity.isFinishing)
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The splash's phrases tick forever: destroying it ends that effect on the main looper, so no
        // dispatch of Compose's main dispatcher is left posted when the looper is reset for the next test.
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // A signed-in reader whose stored session holds no profile (no re-authentication due) goes on to the
    // main screen like any other reader.
    @Test
    fun aSignedInReaderWithoutAStoredProfileGoesOnToTheMainScreen() {
        startSubscriberSession()
        try {
            val controller = startAtSplash(firstLaunch = false)
            assertTrue("the splash routes on and closes", controller.get().isFinishing)
            assertEquals(MainActivityV2::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
            controller.destroy()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            endSubscriberSession()
        }
    }

    // The site's links and the app's article links resolve to the splash. A story link of the site goes
    // on to the main screen, which opens that story in the article pager; an article link goes on to the
    // article pager, which shows that story (from the content service, a server on this machine).
    @Test
    fun aStoryLinkOpensTheMainScreenThenTheStory() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        fun view(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
        val site = "https://www.example.com/news/victoria/news-story/abc123"
        val article = "dt-h2o://article/abc123"
        for (uri in listOf(site, article)) {
            assertTrue("$uri opens the app", app.packageManager.queryIntentActivities(view(uri), 0).any { it.activityInfo.name == SplashScreenActivity::class.java.name })
        }
        val content = contentServer("/content/id/abc123") {
            """{"results":[{"content_type":"NEWS_STORY","id":"abc123","headline":"Storm hits the coast"}]}"""
        }
        try {
            val fromArticleLink = startAtSplash(firstLaunch = false, intent = view(article).setClass(app, SplashScreenActivity::class.java)
                .putExtra("from_external", true))
            val opened = shadowOf(fromArticleLink.get()).nextStartedActivity
            assertEquals(ArticlePagerActivityV2::class.java.name, opened.component!!.className)
            fromArticleLink.destroy()
            val pager = Robolectric.buildActivity(ArticlePagerActivityV2::class.java, opened).setup()
            assertNotNull("the linked story is shown", waitForText(pager.get(), "Storm hits the coast", merged = false))
            close(listOf(pager))
        } finally {
            content.stopContent()
        }

        val link = Intent(ApplicationProvider.getApplicationContext(), SplashScreenActivity::class.java)
            .setData(Uri.parse(site))
            .putExtra("from_external", true)
        val controller = startAtSplash(firstLaunch = false, intent = link)
        val next = shadowOf(controller.get()).nextStartedActivity
        assertEquals(MainActivityV2::class.java.name, next.component!!.className)
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()

        val main = Robolectric.buildActivity(MainActivityV2::class.java, next).setup().get()
        var story: Intent? = null
        waitFor(step = 0) { story = shadowOf(main).nextStartedActivity; story != null }
        assertEquals(ArticlePagerActivityV2::class.java.name, story!!.component!!.className)
        assertEquals("abc123", story!!.getParcelableExtra<ArticleArgs>(ArticlePagerActivityV2.EXTRA_ARTICLE_ARGS)!!.id)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    // A config that asks for a newer build than this one (2158) stops the start at a forced update
    // prompt: nothing routes on, and its one button sends the reader to the store and closes the splash.
    @Test
    fun aNewerRequiredVersionStopsTheStartAtTheUpdatePrompt() {
        updateVersionCode = 2159
        val controller = startAtSplash(firstLaunch = false) { ShadowDialog.getLatestDialog() != null }
        val splash = controller.get()
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Update", prompt.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("a forced update offers no way past it", View.GONE, prompt.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNull("nothing routes on behind the prompt", shadowOf(splash).nextStartedActivity)

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("market://details?id=" + splash.packageName, shadowOf(splash).nextStartedActivity.dataString)
        assertTrue(splash.isFinishing)
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
