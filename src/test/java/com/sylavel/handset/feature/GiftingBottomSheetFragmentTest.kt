package com.sylavel.handset.feature

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.article3.FetchMode
import app.auth.AuthManager
import app.auth.session.PreferencesSessionStorage
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.sun.net.httpserver.HttpServer
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.taldatia.common.data.ArticleArgs
import com.sylavel.taldatia.common.data.PersonalizationArgs
import gift.GiftConfig
import java.net.InetSocketAddress
import java.time.Duration
import kotlin.math.abs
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

/**
 * J21: a signed-in subscriber with gifts left opens a premium article as an article list opens it,
 * taps the bar's gift button, asks the gift sheet for a gift link and gets it to share, with the
 * gifts left shown; the content and gift services are a server on this machine at the address the
 * start sets from the environment setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class GiftingBottomSheetFragmentTest {
    private lateinit var server: HttpServer
    private var requestBody = ""

    private val story = """{"content_type":"NEWS_STORY","id":"p1","headline":"Budget night","paid_status":"PREMIUM",""" +
        """"comments_allowed":true,"link":"https://news.example/budget","primary_section":{"route":"news","caption":"News"}}"""

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/content/id/p1") { exchange ->
            // The article screen's feed client asks with its api key for a result list.
            val feed = exchange.requestURI.rawQuery.orEmpty().contains("api_key=")
            val body = (if (feed) """{"results":[$story]}""" else story).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/gift/details/") { exchange ->
            requestBody = exchange.requestBody.readBytes().decodeToString()
            val body = """{"pathWithToken":"https://gift.example/g/abc","remainingAllowance":3,
                "nextCycleExpiry":"2026-12-31T10:00:00.000Z"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        AppUtils.LOCAL_SERVER_PORT = server.address.port.toString()
    }

    @After
    fun stopServer() {
        server.stop(0)
        AppUtils.LOCAL_SERVER_PORT = ""
        GiftConfig.detailsUrl = null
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

    @Test
    fun aSubscriberGetsAGiftLinkToShare() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setApiKey("local").setProjectId("local").build())
        }
        // What the start sets: the gift service's address in the chosen environment.
        GiftConfig.detailsUrl = AppUtils.getElraTroUrl(app)
        app.authenticationApiHelper.authManager
        signIn("token-1", true)

        // The article list's intent (ArticleNavigation.navigateToArticleDetails).
        val args = ArticleArgs(FetchMode.BY_ARTICLE_IDS, id = "p1", currentPosition = 0,
            personalizationArgs = PersonalizationArgs(articleIds = listOf("p1")))
        val controller = Robolectric.buildActivity(ArticlePagerActivityV2::class.java,
            ArticlePagerActivityV2.createIntent(app, args)).setup()
        val activity = controller.get()
        // The bar: save, gift, share and the comments pill ("0").
        waitFor { barButtons(activity.window.decorView).size == 4 }
        barButtons(activity.window.decorView)[1].config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = activity.supportFragmentManager.findFragmentByTag(GiftingBottomSheetFragment.TAG) as GiftingBottomSheetFragment
        waitFor { node(sheet, "Generate link") != null }
        node(sheet, "Generate link")!!.config[SemanticsActions.OnClick].action!!.invoke()

        waitFor { node(sheet, "https://gift.example/g/abc") != null }
        assertTrue("the article's link and the reader's token are sent",
            "https://news.example/budget" in requestBody && "token-1" in requestBody)
        assertNotNull("the gifts left are shown", node(sheet, "You have free article text 3 gifts 31/12/2026"))

        node(sheet, "Gift share")!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://gift.example/g/abc", send.getStringExtra(Intent.EXTRA_TEXT))
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    private fun nodes(view: View?): List<SemanticsNode> =
        view?.let { composeRoot(it) }?.also { it.measureAndLayoutForTest() }?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = true).orEmpty()

    private fun node(view: View?, text: String): SemanticsNode? =
        nodes(view).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    private fun node(sheet: GiftingBottomSheetFragment, text: String): SemanticsNode? = node(sheet.view, text)

    /** The article bar's buttons from left to right, on the comments pill's row. */
    private fun barButtons(screen: View): List<SemanticsNode> {
        val pill = node(screen, "0")?.boundsInRoot ?: return emptyList()
        return nodes(screen).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .filter { abs(it.boundsInRoot.center.y - pill.center.y) < 10f }
            .sortedBy { it.boundsInRoot.left }
    }
}
