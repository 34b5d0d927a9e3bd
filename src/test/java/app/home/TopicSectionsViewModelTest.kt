/*
 * Checks that topic routes in the fetched app config become titled sections. A local config server
 * serves a config with two topic routes. The test gives the package a version name, registers a
 * listener, starts the fetch and waits for success. Only then does it build TopicSectionsViewModel
 * and read `sectionsFlow` once, so the sections must already be there when the view model is
 * created. The listener has to be added before `fetchConfig`, or the success callback could be
 * missed.
 */
package app.home

import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.sylavel.api.config.ConfigFetchListener
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.configServer
import com.sylavel.handset.stopConfig
import com.sylavel.handset.waitFor
import com.sylavel.handset.config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The Topics tab lists one section per topic route of the app config the application
// fetched from the hosting site (a server on this machine).
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class TopicSectionsViewModelTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = configServer { """{"topics_routes":["sport","lifestyle"]}""" }
    }

    @After
    fun stopServer() = server.stopConfig()

    @Test
    fun topicRoutesOfTheFetchedConfigBecomeTitledSections() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // Gives the app's package info a version name before the fetch runs.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        // Set from the listener callback and polled by `waitFor`.
        var fetched = false
        app.addConfigListener(object : ConfigFetchListener<AppConfig> {
            override fun onConfigFetchSuccess(config: AppConfig) {
                fetched = true
            }

            override fun onConfigFetchError(e: Exception) {
                // A fetch error is raised as an AssertionError instead of leaving `fetched` false
                // until the wait ends.
                throw AssertionError("config fetch failed", e)
            }
        })
        app.fetchConfig()
        waitFor(step = 0) { fetched }

        // Read once without waiting, after the config has arrived.
        val sections = TopicSectionsViewModel(app).sectionsFlow.value

        // Each route's title is capitalised: "sport" becomes "Sport".
        assertEquals(listOf("Sport", "Lifestyle"), sections.map { it.title })
        // Slugs stay as the routes were written.
        assertEquals(listOf("sport", "lifestyle"), sections.map { it.slug })
    }
}
