package com.news.metroreel.ui

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.news.metroreel.MEApp
import com.news.metroreel.MEHostProvider
import com.news.metroreel.util.AppConstants
import com.news.screens.hostconfigutil.HostUtil
import com.news.metroreel.ui.home.MEPodcastsActivity
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.config.ConfigManager
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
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

// J56 and J57 (ME): a podcast link (which the manifest hands to the splash) opens that podcast
// screen, and a tapped article push (its capiID extra) opens that article, once the splash has
// fetched the app config from a server on this machine.
// J15 (ME): the article the push opens shows its headline, loaded from the app's host (the same
// local server, chosen in the host settings).
@RunWith(RobolectricTestRunner::class)
@Config(application = MESplashLinkTest.LocalHostApp::class)
class MESplashLinkTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MEApp() {
        override fun onCreate() {
            HostUtil.init(this, MEHostProvider(this))
            HostUtil.getInstance().currentHostId = AppConstants.LOCAL_LIVE_API_ID
            HostUtil.getInstance().customHostUrl = "http://localhost:${server.address.port}/"
            super.onCreate()
        }
    }

    @Before
    fun startServer() {
        forgetConfigManager()
        ConfigManager.FIREBASE_LOCAL_SERVER_PORT = server.address.port.toString()
    }

    @After
    fun stopServer() {
        forgetConfigManager()
    }

    private fun forgetConfigManager() {
        ConfigManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    private fun nextScreen(intent: Intent): Intent {
        // the splash runs in a task of its own (no home screen below it)
        val app = ApplicationProvider.getApplicationContext<MEApp>()
        val task = ActivityManager.RunningTaskInfo().apply { baseActivity = ComponentName(app, MESplashActivity::class.java) }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setTasks(listOf(task))
        val activity = Robolectric.buildActivity(MESplashActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 20_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun aPodcastLinkOpensThatPodcast() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("metroreel://podcast/show-42"))
        val handler = ApplicationProvider.getApplicationContext<MEApp>().packageManager.resolveActivity(link, 0)!!
        assertEquals(MESplashActivity::class.java.name, handler.activityInfo.name)

        val next = nextScreen(link.setClassName(handler.activityInfo.packageName, handler.activityInfo.name))
        assertEquals(MEPodcastsActivity::class.java.name, next.component!!.className)
        assertEquals("show-42", next.getStringExtra("KEY_PODCAST_PAYLOAD"))
    }

    @Test
    fun anArticlePushOpensThatArticle() {
        val push = Intent(ApplicationProvider.getApplicationContext(), MESplashActivity::class.java)
            .putExtra(MESplashActivity.KEY_CAPI_ID, "capi-7")
        val next = nextScreen(push)
        assertEquals(MEDefaultArticleActivity::class.java.name, next.component!!.className)
        assertEquals("capi-7", next.getStringExtra(MESplashActivity.KEY_SCREEN_ID))
        assertEquals(true, next.getBooleanExtra(MESplashActivity.IS_COMING_FROM_PUSH, false))
    }

    @Test
    fun theArticleAPushOpensShowsItsHeadline() {
        val push = Intent(ApplicationProvider.getApplicationContext(), MESplashActivity::class.java)
            .putExtra(MESplashActivity.KEY_CAPI_ID, "capi-7")
        val app = ApplicationProvider.getApplicationContext<MEApp>()
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimOperatorName("Telco")
        // the installed app carries a signing certificate the article screen's signature check accepts
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("6f0ae7304993211a"))
        val screen = Robolectric.buildActivity(MEDefaultArticleActivity::class.java, nextScreen(push)).setup().get()
        var shown = emptyList<String>()
        val deadline = System.currentTimeMillis() + 20_000
        while ("Tram line approved" !in shown && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val root = screen.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            shown = root.texts()
        }
        assertTrue("the headline was not shown; requested $requested, shown $shown", "Tram line approved" in shown)
        assertTrue(requested.toString(), "/theater/article" in requested)
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    companion object {
        private val requested = CopyOnWriteArrayList<String>()

        private val served = mapOf(
            "/app/metroreel" to """{"id":"metroreel","metadata":{"homeTheater":"home"},"theaters":[]}""",
            "/theater/article" to """{"id":"article","type":"article","screens":[{"id":"capi-7",
                "frames":[{"type":"title","portraitLayoutID":"default","title":{"text":"Tram line approved"}}]}]}"""
        )

        /** The app's host and its config server, on this machine: any other path gets the app config. */
        val server: HttpServer by lazy {
            HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
                createContext("/") { exchange ->
                    val path = exchange.requestURI.path
                    requested += path
                    val body = (served[path] ?: """{"news_sdk":{},"chartbeat_enabled":false}""").toByteArray()
                    exchange.responseHeaders.add("Content-Type", "application/json")
                    exchange.sendResponseHeaders(200, body.size.toLong())
                    exchange.responseBody.use { it.write(body) }
                }
                start()
            }
        }
    }
}
