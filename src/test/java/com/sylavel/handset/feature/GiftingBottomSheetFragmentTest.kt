package com.sylavel.handset.feature

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthManager
import app.auth.session.PreferencesSessionStorage
import com.sun.net.httpserver.HttpServer
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.handset.answer
import com.sylavel.handset.barButtons
import com.sylavel.handset.contentServer
import com.sylavel.handset.node
import com.sylavel.handset.openArticle
import com.sylavel.handset.startFirebase
import com.sylavel.handset.stopContent
import com.sylavel.handset.storyAnswer
import com.sylavel.handset.tap
import com.sylavel.handset.waitFor
import com.sylavel.handset.utils.AppUtils
import gift.GiftConfig
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * A signed-in subscriber with gifts left opens a premium article as an article list opens it,
 * taps the bar's gift button, asks the gift sheet for a gift link and gets it to share, with the
 * gifts left shown (a first failure of the gift service only offers the link again); the content
 * and gift services are a server on this machine at the address the start sets from the
 * environment setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class GiftingBottomSheetFragmentTest {
    private lateinit var server: HttpServer
    private var requestBody = ""
    @Volatile private var giftRequests = 0
    private val handler = Thread.getDefaultUncaughtExceptionHandler()

    private val story = """{"content_type":"NEWS_STORY","id":"p1","headline":"Budget night","paid_status":"PREMIUM",""" +
        """"comments_allowed":true,"link":"https://news.example/budget","primary_section":{"route":"news","caption":"News"}}"""

    @Before
    fun startServer() {
        server = contentServer("/content/id/p1", storyAnswer(story))
        // The gift service fails the first time, then answers.
        server.createContext("/gift/details/") { exchange ->
            requestBody = exchange.requestBody.readBytes().decodeToString()
            val body = (if (++giftRequests == 1) """{"message":"unavailable"}""" else
                """{"pathWithToken":"https://gift.example/g/abc","remainingAllowance":3,
                "nextCycleExpiry":"2026-12-31T10:00:00.000Z"}""").toByteArray()
            exchange.sendResponseHeaders(if (giftRequests == 1) 500 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    @After
    fun stopServer() {
        server.stopContent()
        GiftConfig.detailsUrl = null
        Thread.setDefaultUncaughtExceptionHandler(handler)
        signIn(null, null)
    }

    // Keeps the signed-in reader's token and subscription where the app's session reads them.
    private fun signIn(token: String?, subscriber: Boolean?) {
        val manager = AuthManager.getInstance().credentialsManager ?: return
        val storage = manager.javaClass.getDeclaredField("preferencesStorage").apply { isAccessible = true }
            .get(manager) as PreferencesSessionStorage
        storage.saveIdToken(token)
        storage.saveSubscriber(subscriber)
    }

    // A signed-in subscriber opens the article and taps the bar's gift button: the gift sheet offers a link.
    private fun openGiftSheet(): Pair<ActivityController<ArticlePagerActivityV2>, GiftingBottomSheetFragment> {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        startFirebase()
        // What the start sets: the gift service's address in the chosen environment.
        GiftConfig.detailsUrl = AppUtils.getElraTroUrl(app)
        app.authenticationApiHelper.authManager
        signIn("token-1", true)

        // The article list's intent (ArticleNavigation.navigateToArticleDetails).
        val controller = openArticle("p1")
        val activity = controller.get()
        // The bar: save, gift, share and the comments pill ("0").
        waitFor { barButtons(activity.window.decorView).size == 4 }
        tap(activity, barButtons(activity.window.decorView)[1])
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = activity.supportFragmentManager.findFragmentByTag(GiftingBottomSheetFragment.TAG) as GiftingBottomSheetFragment
        waitFor { node(sheet.view, "Generate link") != null }
        return controller to sheet
    }

    @Test
    fun aSubscriberGetsAGiftLinkToShare() {
        val (controller, sheet) = openGiftSheet()
        val activity = controller.get()
        val sheetWindow = sheet.requireDialog().window!!.decorView
        // The service fails: its error is logged (Crashlytics) and the sheet offers the link again.
        val escaped = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> escaped += e }
        tap(activity, node(sheet.view, "Generate link"), root = sheetWindow)
        waitFor { giftRequests == 1 }
        waitFor(seconds = 2) { false }
        assertEquals("nothing escapes", listOf<Throwable>(), escaped)
        tap(activity, node(sheet.view, "Generate link"), root = sheetWindow)

        waitFor { node(sheet.view, "https://gift.example/g/abc") != null }
        assertTrue("the article's link and the reader's token are sent",
            "https://news.example/budget" in requestBody && "token-1" in requestBody)
        assertNotNull("the gifts left are shown", node(sheet.view, "You have free article text 3 gifts 31/12/2026"))

        tap(activity, node(sheet.view, "Gift share"), root = sheetWindow)
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://gift.example/g/abc", send.getStringExtra(Intent.EXTRA_TEXT))
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    // A subscriber whose gifts are used up asks for a link and is told when the gifts renew (the service gives the
    // date without milliseconds, which the sheet shows as it came).
    @Test
    fun aSubscriberWithNoGiftsLeftIsToldWhenTheyRenew() {
        server.removeContext("/gift/details/")
        server.answer("/gift/details/") { """{"pathWithToken":null,"remainingAllowance":0,"nextCycleExpiry":"2026-12-31T10:00:00Z"}""" }
        val (controller, sheet) = openGiftSheet()
        val activity = controller.get()
        val escaped = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> escaped += e }
        tap(activity, node(sheet.view, "Generate link"), root = sheet.requireDialog().window!!.decorView)

        waitFor { escaped.isNotEmpty() || node(sheet.view, "Gift reached limit 2026-12-31T10:00:00Z") != null }
        assertEquals("nothing escapes", listOf<Throwable>(), escaped)
        assertNotNull("the renewal date is shown", node(sheet.view, "Gift reached limit 2026-12-31T10:00:00Z"))
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
