package com.sylavel.handset.whatsnew

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.OnboardingActivity
import com.sylavel.handset.click
import com.sylavel.handset.configServer
import com.sylavel.handset.node
import com.sylavel.handset.startAtSplash
import com.sylavel.handset.stopConfig
import com.sylavel.handset.updateConfig
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.waitFor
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

// After an update the splash finds notes at the what's-new address (a server on this machine),
// opens the what's-new screen, which lists them; "Next" goes on to the screen the start chose.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class WhatsNewActivityTest {
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        server = configServer { exchange ->
            if (exchange.requestURI.path == "/whatsnew/2.0.json") {
                """{"whats_new":[{"title":"Live scores","description":"Follow every match"}]}"""
            } else {
                updateConfig(force = false)
            }
        }
        AppUtils.LOCAL_SERVER_PORT = server.address.port.toString()
    }

    @After
    fun stopServer() {
        server.stopConfig()
        AppUtils.LOCAL_SERVER_PORT = ""
    }

    @Test
    fun anUpdateShowsItsNotesThenGoesOn() {
        val splashController = startAtSplash(versionName = "2.0")
        val started = shadowOf(splashController.get()).nextStartedActivity
        assertEquals(WhatsNewActivity::class.java.name, started.component!!.className)

        val whatsNewController = Robolectric.buildActivity(WhatsNewActivity::class.java, started).setup()
        val whatsNew = whatsNewController.get()
        waitFor { node(whatsNew, "Live scores") != null }
        assertTrue("the notes are listed", node(whatsNew, "Live scores") != null)

        node(whatsNew, "Next")!!.click()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(whatsNew).nextStartedActivity.component!!.className)
        assertTrue(whatsNew.isFinishing)

        // Both screens finished; destroying them ends their compositions (the splash's phrases tick
        // forever), and the cancelled effects are run off the main looper, so no dispatch of the
        // Compose main dispatcher is left posted when the looper is reset for the next test.
        splashController.destroy()
        whatsNewController.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
