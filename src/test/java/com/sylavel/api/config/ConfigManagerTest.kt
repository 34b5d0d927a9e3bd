/*
 * Tests ConfigManager.fetchConfig against an HTTP server on this machine. The first fetch gets a
 * 200 with a body. Then the server switches to 500, and the second fetch must still deliver the
 * first body through the cache. The manager is a singleton, cleared by reflection before and after
 * the test. fetch() waits on the main looper until the listener has seen either callback or ten
 * seconds pass.
 */
package com.sylavel.api.config

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

// The app config is fetched at start; a failed fetch falls back to the copy cached by the last
// good one.
@RunWith(RobolectricTestRunner::class)
class ConfigManagerTest {
    /**
     * The type the manager is asked to build; only its name field is asserted.
     */
    class SampleConfig {
        var name: String? = null
    }

    private class Listener : ConfigFetchListener<SampleConfig> {
        var config: SampleConfig? = null
        var error: Exception? = null
        /**
         * A fetch that never answers leaves done false; the wait then ends by timeout and the null
         * config fails the assertions.
         */
        val done get() = config != null || error != null
        override fun onConfigFetchSuccess(config: SampleConfig) { this.config = config }
        override fun onConfigFetchError(e: Exception) { error = e }
    }

    // The manager is one per JVM and never reset by the app: this test starts from a new one, and leaves
    // none holding its sample config for the tests after it.
    @Before
    @After
    fun forgetTheManager() {
        // mInstance is static, so the field is read with a null target and set to null.
        ConfigManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    @Volatile private var status = 200
    @Volatile private var path = ""

    private fun fetch(manager: ConfigManager<SampleConfig>): Listener {
        val listener = Listener()
        manager.fetchConfig(SampleConfig::class.java, listener)
        val end = System.currentTimeMillis() + 10_000
        while (!listener.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return listener
    }

    @Test
    fun aFailedFetchFallsBackToTheCachedConfig() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            path = exchange.requestURI.path
            val bytes = """{"name":"fresh"}""".toByteArray()
            // On 200 the body length is sent and the body written; on any other code, -1 sends no
            // body.
            exchange.sendResponseHeaders(status, if (status == 200) bytes.size.toLong() else -1)
            if (status == 200) exchange.responseBody.write(bytes)
            exchange.close()
        }
        server.start()
        try {
            // The port must be set before the manager is created and initialised so that its
            // requests reach this server.
            ConfigManager.FIREBASE_LOCAL_SERVER_PORT = server.address.port.toString()
            val context = ApplicationProvider.getApplicationContext<Context>()
            @Suppress("UNCHECKED_CAST")
            val manager = ConfigManager.getInstance(context) as ConfigManager<SampleConfig>
            // With these arguments, the request path becomes /8.4.0/app_config_debug.json, as
            // asserted after the first fetch.
            manager.init(context, true, "8.4.0")

            val first = fetch(manager)
            assertEquals("fresh", first.config?.name)
            assertEquals("/8.4.0/app_config_debug.json", path)
            assertFalse(manager.isCachedConfig)

            // From here the server sends no body, so "fresh" on the second fetch can only come
            // from the copy kept by the first.
            status = 500
            val second = fetch(manager)
            assertEquals("fresh", second.config?.name)
            assertTrue(manager.isCachedConfig)
        } finally {
            // The server is stopped in finally so its port is released even when an assertion
            // fails.
            server.stop(0)
        }
    }
}
