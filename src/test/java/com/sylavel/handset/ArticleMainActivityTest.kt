package com.sylavel.handset

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.comments5.CommentsViewModel
import com.sun.net.httpserver.HttpServer
import com.sylavel.android_analytics.AdConsent
import com.sylavel.android_analytics.AdConsentStore
import com.sylavel.android_analytics.AnalyticsListener
import com.sylavel.android_analytics.AnalyticsTracker
import com.sylavel.android_analytics.model.AnalyticsEvents
import com.sylavel.handset.fragment.RoadblockFragment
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

// The article screen gets its view model from the Hilt graph and shows the article it was opened on,
// fetched by id from the content service (a server on this machine).
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ArticleMainActivityTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = contentServer("/content/id/a1") {
            """{"results":[{"content_type":"NEWS_STORY","id":"a1","headline":"Storm hits the coast","comments_allowed":true}]}"""
        }
        server.answer("/content/id/p1") {
            """{"results":[{"content_type":"NEWS_STORY","id":"p1","headline":"Inside the budget","paid_status":"PREMIUM"}]}"""
        }
    }

    @After
    fun stopServer() = server.stopContent()

    // An article list opens the article pager with the args its navigation builds.
    @Test
    fun theOpenedArticleShowsItsHeadline() {
        val activity = openArticle("a1").get()
        assertNotNull("the headline is shown", waitForText(activity, "Storm hits the coast", merged = false))
    }

    // J59/J52: the start (the application) initialises the app's tracker and stores the reader's ad consent
    // (opted out: this device offers no advertising id). Opening an article as an article list opens it sends
    // its page view (through the view model's analytics tracker) to the app's tracker.
    @Test
    fun theOpenedArticleIsTrackedAsAPageView() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        val started = AnalyticsTracker::class.java.getDeclaredField("initialized").apply { isAccessible = true }
        assertTrue("the start initialises the app's tracker", started.getBoolean(AnalyticsTracker.getInstance()))
        waitFor { app.getSharedPreferences("user_ad_consent_preference", 0).contains("user_ad_consent") }
        assertEquals(AdConsent.OPTOUT, AdConsentStore(app).userAdConsent)

        val pages = mutableListOf<String>()
        AnalyticsTracker.create(ApplicationProvider.getApplicationContext(), "brand", "site", object : AnalyticsListener {
            override fun onPageView(brand: String?, site: String?, event: AnalyticsEvents) {
                pages += event.eventKey
            }
        }).initialize()
        val controller = openArticle("a1")
        waitFor(step = 0) { pages.any { it.endsWith("|Storm hits the coast") } }

        assertTrue("the article's page view is sent: $pages", pages.any { it.endsWith("|Storm hits the coast") })
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    // J27: the article's comments button opens its comments, whose view model (from the Hilt graph) takes the article.
    @Test
    fun theCommentsButtonOpensTheArticlesComments() {
        val activity = openArticle("a1").get()
        waitForText(activity, "0")!!.click()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CommentsActivity::class.java.name, started.component?.className)
        val comments = Robolectric.buildActivity(CommentsActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("a1", ViewModelProvider(comments)[CommentsViewModel::class.java].commentsArgsFlow.value.articleId)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    // J47: a premium story opened by a reader without a subscription shows the roadblock instead of the story.
    @Test
    fun aPremiumStoryShowsTheRoadblockToAReaderWithoutASubscription() {
        // Opened as an article list opens it (ArticleNavigation.navigateToArticleDetails).
        val controller = openArticle("p1")
        val activity = controller.get()
        waitFor(step = 0) { activity.supportFragmentManager.findFragmentByTag("article_roadblock") != null }

        assertTrue(activity.supportFragmentManager.findFragmentByTag("article_roadblock") is RoadblockFragment)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }
}
