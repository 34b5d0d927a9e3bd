package com.sylavel.handset

import android.app.NotificationManager
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.home.StartupViewModel
import app.subscription2.ConfigStore
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.config.ConfigManager
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J61: the server's app config switches "open house" on; the splash fetches it (from a server on
// this machine), maps it and stores it where the breach and puzzles screens read it.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class OpenHouseConfigTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val body = ("""{"news_sdk":{"update":{"version_code":1,"force":false,"title":"Update",""" +
                """"description":"A new version is out","version":"1.0"}},"open_house_capability":true}""").toByteArray()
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
    fun openHouseFromTheServerConfigIsStoredForItsReaders() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)

        val controller = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val activity = controller.get()
        val deadline = System.currentTimeMillis() + 20_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue("the splash routes on and closes", activity.isFinishing)

        // The store the splash's view model saved into, read as BreachViewModel reads it.
        val viewModel = ViewModelProvider(activity)[StartupViewModel::class.java]
        val store = StartupViewModel::class.java.getDeclaredField("localConfigStorage")
            .apply { isAccessible = true }.get(viewModel) as ConfigStore
        val stored = runBlocking {
            withTimeout(10_000) { store.observe(FirebaseConfig::class.java).first { it != null } }
        }
        assertTrue("open house is on for the screens that read it", stored!!.openHouseCapability)

        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
