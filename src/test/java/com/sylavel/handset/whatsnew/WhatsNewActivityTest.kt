package com.sylavel.handset.whatsnew

import android.app.NotificationManager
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
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.config.ConfigManager
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.OnboardingActivity
import com.sylavel.handset.SplashScreenActivity
import com.sylavel.handset.utils.AppUtils
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J03: after an update the splash finds notes at the what's-new address (a server on this machine),
// opens the what's-new screen, which lists them; "Next" goes on to the screen the start chose.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class WhatsNewActivityTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val body = (if (exchange.requestURI.path == "/whatsnew/2.0.json") {
                """{"whats_new":[{"title":"Live scores","description":"Follow every match"}]}"""
            } else {
                """{"news_sdk":{"update":{"version_code":1,"force":false,"title":"Update",""" +
                    """"description":"A new version is out","version":"1.0"}}}"""
            }).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        forgetConfigManager()
        ConfigManager.FIREBASE_LOCAL_SERVER_PORT = server.address.port.toString()
        AppUtils.LOCAL_SERVER_PORT = server.address.port.toString()
    }

    @After
    fun stopServer() {
        server.stop(0)
        forgetConfigManager()
        ConfigManager.FIREBASE_LOCAL_SERVER_PORT = ""
        AppUtils.LOCAL_SERVER_PORT = ""
    }

    private fun forgetConfigManager() {
        ConfigManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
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

    // What the screen shows: the node of the composed tree that reads this text (laid out first).
    private fun node(activity: WhatsNewActivity, text: String): SemanticsNode? =
        composeRoot(activity.window.decorView)?.also { it.measureAndLayoutForTest() }?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = true)
            ?.firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

    @Test
    fun anUpdateShowsItsNotesThenGoesOn() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "2.0"
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)

        val splashController = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val splash = splashController.get()
        waitFor { splash.isFinishing }
        val started = shadowOf(splash).nextStartedActivity
        assertEquals(WhatsNewActivity::class.java.name, started.component!!.className)

        val whatsNewController = Robolectric.buildActivity(WhatsNewActivity::class.java, started).setup()
        val whatsNew = whatsNewController.get()
        waitFor { node(whatsNew, "Live scores") != null }
        assertTrue("the notes are listed", node(whatsNew, "Live scores") != null)

        node(whatsNew, "Next")!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(whatsNew).nextStartedActivity.component!!.className)
        assertTrue(whatsNew.isFinishing)

        // Both screens finished; destroying them ends their compositions (the splash's phrases tick
        // forever), and the cancelled effects are run off the main looper, so no dispatch of the
        // Compose main dispatcher is left posted when the looper is reset for the next test.
        splashController.destroy()
        whatsNewController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
