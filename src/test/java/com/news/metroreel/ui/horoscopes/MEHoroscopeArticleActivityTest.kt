package com.news.metroreel.ui.horoscopes

import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.news.metroreel.MEApp
import com.news.metroreel.MEHostProvider
import com.news.metroreel.util.AppConstants
import com.news.screens.frames.FrameInjected
import com.news.screens.hostconfigutil.HostUtil
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J15/J37 (ME): a horoscope, routed as the star sign routes it, opens in ME's article screen, which
// loads the app and the article theater from the app's host (the local live host chosen in the
// host settings) and shows the article's body.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEHoroscopeArticleActivityTest.LocalHostApp::class)
class MEHoroscopeArticleActivityTest {

    /** The ME app with the local live host chosen in its host settings, as a developer does. */
    class LocalHostApp : MEApp() {
        override fun onCreate() {
            HostUtil.init(this, MEHostProvider(this))
            HostUtil.getInstance().currentHostId = AppConstants.LOCAL_LIVE_API_ID
            HostUtil.getInstance().customHostUrl = "http://localhost:${server.address.port}/"
            super.onCreate()
        }
    }

    @Test
    fun aHoroscopeOpensInTheArticleScreenWithItsBody() {
        val app = RuntimeEnvironment.getApplication() as MEApp
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimOperatorName("Telco")
        val signs = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val router = FrameInjected().also { app.newsKitComponent.inject(it) }.router

        router.goToScreen(signs, listOf("aries-today"), emptyMap(), "aries-today", "horoscopes", MEHoroscopeArticleActivity.TYPE, null, null)
        val opened = shadowOf(signs).nextStartedActivity
        assertEquals(MEHoroscopeArticleActivity::class.java.name, opened.component!!.className)

        val screen = Robolectric.buildActivity(MEHoroscopeArticleActivity::class.java, opened).setup().get()
        var shown = emptyList<String>()
        val deadline = System.currentTimeMillis() + 20_000
        while (shown.none { it.startsWith("A bold week") } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val root = screen.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            shown = root.texts()
        }
        assertTrue("the body was not shown; requested $requested, shown $shown", shown.any { it.startsWith("A bold week") })
        assertTrue(requested.toString(), requested.containsAll(listOf("/app/metroreel", "/theater/horoscopes")))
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
            "/theater/horoscopes" to """{"id":"horoscopes","type":"article","screens":[{"id":"aries-today",
                "frames":[{"type":"metrosBody","portraitLayoutID":"default","body":{"text":"A bold week for Aries: say yes."}}]}]}"""
        )

        /** The app's host, on this machine. */
        val server: HttpServer by lazy {
            HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
                createContext("/") { exchange ->
                    val path = exchange.requestURI.path
                    requested += path
                    val body = served[path]?.toByteArray()
                    exchange.responseHeaders.add("Content-Type", "application/json")
                    exchange.sendResponseHeaders(if (body != null) 200 else 404, body?.size?.toLong() ?: -1)
                    exchange.responseBody.use { if (body != null) it.write(body) }
                }
                start()
            }
        }
    }
}
