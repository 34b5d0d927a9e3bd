package com.sylavel.handset

import android.app.NotificationManager
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.config.ConfigManager
import com.sylavel.handset.v2.MainActivityV2
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.heraldsun.R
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

// J02: on a first launch the splash (its app config from a server on this machine) routes on to
// first-run onboarding, injected through the Handset's activity and fragment components, which shows
// the welcome page; "get started" ends onboarding and opens the main screen.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class OnboardingActivityTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val body = ("""{"news_sdk":{"update":{"version_code":1,"force":true,"title":"Update",""" +
                """"description":"A new version is out","version":"1.0"}}}""").toByteArray()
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
    fun getStartedOnTheWelcomePageOpensTheMainScreen() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        // A first launch: the user has not let the app post notifications yet.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val splashController = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val splash = splashController.get()
        val deadline = System.currentTimeMillis() + 20_000
        while (!splash.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val started = shadowOf(splash).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, started.component!!.className)

        val controller = Robolectric.buildActivity(OnboardingActivity::class.java, started).setup()
        val activity = controller.get()
        activity.findViewById<Button>(R.id.get_started)!!.performClick()

        assertEquals(MainActivityV2::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertTrue(AppPreferences.isOnboardingShown(activity))
        controller.pause().stop().destroy()
        splashController.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
