package com.sylavel.handset

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.home.StartupViewModel
import app.subscription2.ConfigStore
import com.sun.net.httpserver.HttpServer
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The server's app config switches "open house" on; the splash fetches it (from a server on
// this machine), maps it and stores it where the breach and puzzles screens read it.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class OpenHouseConfigTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = configServer { updateConfig(force = false, more = ""","open_house_capability":true""") }
    }

    @After
    fun stopServer() = server.stopConfig()

    @Test
    fun openHouseFromTheServerConfigIsStoredForItsReaders() {
        val controller = startAtSplash()
        val activity = controller.get()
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
