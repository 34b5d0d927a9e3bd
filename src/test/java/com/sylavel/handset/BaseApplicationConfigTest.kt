package com.sylavel.handset

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.config.ConfigFetchListener
import com.sylavel.api.config.ConfigManager
import com.sylavel.handset.config.AppConfig
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J01: the Handset application, injected by its Dagger graph, fetches the app config from the
// hosting site (a server on this machine) and hands it to the screens listening for it.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseApplicationConfigTest {
    private lateinit var server: HttpServer
    private val requested = mutableListOf<String>()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            requested += exchange.requestURI.path
            val body = """{"news_sdk":{"update":{"version_code":3000,"force":true}}}""".toByteArray()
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

    // ConfigManager is a process-wide singleton whose service keeps the first server's port; each
    // test starts from a fresh one.
    private fun forgetConfigManager() {
        ConfigManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun fetchedConfigReachesTheRegisteredListeners() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // the config of this app version is fetched: /<versionName>/app_config.json
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        assertNotNull("the Dagger graph injects the application", app.preferencesStore)

        var received: AppConfig? = null
        app.addConfigListener(object : ConfigFetchListener<AppConfig> {
            override fun onConfigFetchSuccess(config: AppConfig) {
                received = config
            }

            override fun onConfigFetchError(e: Exception) {
                throw AssertionError("config fetch failed", e)
            }
        })

        app.fetchConfig()
        val deadline = System.currentTimeMillis() + 10_000
        while (received == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue(received!!.needUpdate(2158))
        assertTrue(received!!.isForceUpdate)
        assertEquals(listOf("/1.0/app_config.json"), requested)
    }
}
