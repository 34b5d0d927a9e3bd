package app.home

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.config.ConfigFetchListener
import com.sylavel.api.config.ConfigManager
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.config.AppConfig
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J08: the Topics tab lists one section per topic route of the app config the application
// fetched from the hosting site (a server on this machine).
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class TopicSectionsViewModelTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val body = """{"topics_routes":["sport","lifestyle"]}""".toByteArray()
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
    fun topicRoutesOfTheFetchedConfigBecomeTitledSections() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        var fetched = false
        app.addConfigListener(object : ConfigFetchListener<AppConfig> {
            override fun onConfigFetchSuccess(config: AppConfig) {
                fetched = true
            }

            override fun onConfigFetchError(e: Exception) {
                throw AssertionError("config fetch failed", e)
            }
        })
        app.fetchConfig()
        val deadline = System.currentTimeMillis() + 10_000
        while (!fetched && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val sections = TopicSectionsViewModel(app).sectionsFlow.value

        assertEquals(listOf("Sport", "Lifestyle"), sections.map { it.title })
        assertEquals(listOf("sport", "lifestyle"), sections.map { it.slug })
    }
}
