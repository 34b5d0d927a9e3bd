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
import app.auth.AuthManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.OnboardingActivity
import com.sylavel.handset.utils.AppUtils
import gift.GiftConfig
import java.net.InetSocketAddress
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

/**
 * J21: a signed-in subscriber with gifts left opens the gift sheet of a premium article, asks for
 * a gift link and gets it to share, with the gifts left shown; the gift service is a server on
 * this machine at the address the start sets from the environment setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class GiftingBottomSheetFragmentTest {
    private lateinit var server: HttpServer
    private var requestBody = ""

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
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
        saveIdToken(null)
    }

    // Keeps the signed-in reader's token where the app's session reads it.
    private fun saveIdToken(token: String?) {
        val manager = AuthManager.getInstance().credentialsManager!!
        val storage = manager.javaClass.getDeclaredField("preferencesStorage").apply { isAccessible = true }.get(manager)
        storage.javaClass.getMethod("saveIdToken", String::class.java).invoke(storage, token)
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
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        saveIdToken("token-1")

        val story = NewsStory().apply { id = "story-1"; title = "Budget night" }
        val sheet = GiftingBottomSheetFragment.newInstance(story, "https://news.example/budget", "news")
        sheet.show(activity.supportFragmentManager, GiftingBottomSheetFragment.TAG)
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

    private fun node(sheet: GiftingBottomSheetFragment, text: String): SemanticsNode? =
        sheet.view?.let { composeRoot(it) }?.also { it.measureAndLayoutForTest() }?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = true)
            ?.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
}
