package com.news.metroreel.ui

import android.os.Looper
import com.news.metroreel.MEApp
import com.news.metroreel.ui.onboarding.MEOnboardingActivity
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.config.ConfigManager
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

// J01 (ME): the app starts at its splash, which fetches the app config (from a server on this
// machine), grows its logo, then routes a first launch (onboarding not yet done) on to onboarding.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class MESplashActivityTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val body = """{"news_sdk":{},"chartbeat_enabled":false}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        forgetConfigManager()
        ConfigManager.FIREBASE_LOCAL_SERVER_PORT = server.address.port.toString()
    }

    @After
    fun stopServer() {
        server.stop(0)
        forgetConfigManager()
    }

    private fun forgetConfigManager() {
        ConfigManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun firstLaunchRoutesOnToOnboarding() {
        val activity = Robolectric.buildActivity(MESplashActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 20_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }

        assertTrue("the splash routes on and closes", activity.isFinishing)
        assertEquals(MEOnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
