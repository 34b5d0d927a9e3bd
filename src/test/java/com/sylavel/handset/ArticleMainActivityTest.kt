package com.sylavel.handset

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.comments5.CommentsViewModel
import com.auth0.android.provider.AuthenticationActivity
import com.sun.net.httpserver.HttpServer
import com.sylavel.android_analytics.AdConsent
import com.sylavel.android_analytics.AdConsentStore
import com.sylavel.android_analytics.AnalyticsListener
import com.sylavel.android_analytics.AnalyticsTracker
import com.sylavel.android_analytics.model.AnalyticsEvents
import com.sylavel.handset.fragment.RoadblockFragment
import com.sylavel.handset.subscription.MESubscribeActivity
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.heraldsun.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    // A screen restored after its process was ended (saved state, a new view model) loads its article again.
    @Test
    fun aRestoredScreenShowsItsHeadline() {
        val activity = Robolectric.buildActivity(ArticlePagerActivityV2::class.java, articleIntent("a1")).setup(Bundle()).get()
        assertNotNull("the headline is shown", waitForText(activity, "Storm hits the coast", merged = false))
    }

    // The start (the application) initialises the app's tracker and stores the reader's ad consent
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

    // The article's comments button shows the article's comment count (from the comment service, the same
    // server) and opens its comments, whose view model (from the Hilt graph) takes the article; a reader who is not
    // signed in and posts there is asked to sign in, and "log in" starts the sign-in in the browser.
    @Test
    fun theCommentsButtonOpensTheArticlesComments() {
        server.answer("/comments/") { """{"data":{"item":{"__typename":"Asset","count":3,"isLiked":false}}}""" }
        val activity = openArticle("a1").get()
        waitForText(activity, "3")!!.click()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CommentsActivity::class.java.name, started.component?.className)
        val comments = Robolectric.buildActivity(CommentsActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("a1", ViewModelProvider(comments)[CommentsViewModel::class.java].commentsArgsFlow.value.articleId)

        nodes(comments.window.decorView).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Well reported"))
        waitForText(comments, "Post", clickable = true)!!.click()
        assertNotNull("the reader is asked to sign in", waitForText(comments, "Join the conversation"))
        // A browser to show the sign-in page.
        shadowOf(comments.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" } })
        nodes(comments.window.decorView).first { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.endsWith("log in") }
        }.click()
        waitFor { shadowOf(comments).peekNextStartedActivity() != null }
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(comments).nextStartedActivity.component?.className)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    // A premium story opened by a reader without a subscription shows the roadblock instead of the story;
    // its Subscribe opens the plans (as Settings' Subscribe does; the store stays unpaid), its Log in the sign-in.
    @Test
    fun aPremiumStoryShowsTheRoadblockToAReaderWithoutASubscription() {
        // Opened as an article list opens it (ArticleNavigation.navigateToArticleDetails).
        val controller = openArticle("p1")
        val activity = controller.get()
        waitFor(step = 0) { activity.supportFragmentManager.findFragmentByTag("article_roadblock")?.view?.parent != null }

        val roadblock = activity.supportFragmentManager.findFragmentByTag("article_roadblock")
        assertTrue(roadblock is RoadblockFragment)
        // The subscription card's buttons, Subscribe above Log in (each shows its icon only).
        val label = activity.getString(R.string.cd_secure_login_icon)
        fun buttons() = nodes(roadblock!!.requireView()).filter {
            it.config.contains(SemanticsActions.OnClick) && label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }.sortedBy { it.boundsInRoot.top }
        // The roadblock's view is added to its Compose-hosted container after the container's layout pass; Robolectric
        // runs no further pass for it, so the container is laid out again at its size, as the next frame does.
        val container = roadblock!!.requireView().parent as View
        container.measure(MeasureSpec.makeMeasureSpec(container.width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(container.height, MeasureSpec.EXACTLY))
        container.layout(container.left, container.top, container.right, container.bottom)
        waitFor(step = 100) { buttons().size == 2 }
        buttons()[0].click()
        assertEquals(MESubscribeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse((activity.application as BaseApplication).receiptService.isPlayStoreSubscribed)
        buttons()[1].click()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }
}
