package com.sylavel.newskit.ui.fragment

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.news.metroreel.MEApp
import com.news.metroreel.MEHostProvider
import com.news.metroreel.util.AppConstants
import com.news.screens.frames.FrameInjected
import com.news.screens.hostconfigutil.HostUtil
import com.sun.net.httpserver.HttpServer
import com.sylavel.newskit.R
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

// #6 (NewsKit): in an integrator's theater fragment activity, a route to an article theater opens no new
// screen: the activity shows NewsKit's theater fragment in its section, which loads the app and the
// theater from the app's host (the ME app, handing in its own component and app type, on a local host)
// and shows the routed screen's frames.
@RunWith(RobolectricTestRunner::class)
@Config(application = TheaterFragmentTest.LocalHostApp::class)
class TheaterFragmentTest {

    /** The ME app with the local live host chosen in its host settings. */
    class LocalHostApp : MEApp() {
        override fun onCreate() {
            HostUtil.init(this, MEHostProvider(this))
            HostUtil.getInstance().currentHostId = AppConstants.LOCAL_LIVE_API_ID
            HostUtil.getInstance().customHostUrl = "http://localhost:${server.address.port}/"
            super.onCreate()
        }
    }

    /** The integrator's activity: one section, shown in a container by theater fragments. */
    class HostActivity : TheaterFragmentActivity(0) {
        override val fragmentContainerViewId: Int get() = R.id.container

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.container })
            currentSection = "news"
        }
    }

    @Test
    fun aRoutedTheaterOpensAsATheaterFragmentShowingTheServedScreen() {
        val app = RuntimeEnvironment.getApplication() as MEApp
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val router = FrameInjected().also { app.newsKitComponent.inject(it) }.router

        assertTrue(router.goToScreen(activity, listOf("budget"), emptyMap(), "budget", "news-articles", "article", null, null))

        var shown = emptyList<String>()
        val deadline = System.currentTimeMillis() + 20_000
        while (shown.none { it.startsWith("The budget passed") } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val root = activity.window.decorView
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            shown = root.texts()
        }
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(fragment.toString(), fragment is TheaterFragment)
        assertTrue("the screen was not shown; requested $requested, shown $shown", shown.any { it.startsWith("The budget passed") })
        assertTrue(requested.toString(), requested.contains("/theater/news-articles"))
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
            "/theater/news-articles" to """{"id":"news-articles","type":"article","screens":[{"id":"budget",
                "frames":[{"type":"metrosBody","portraitLayoutID":"default","body":{"text":"The budget passed the Senate."}}]}]}"""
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
