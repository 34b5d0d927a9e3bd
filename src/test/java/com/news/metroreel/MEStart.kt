package com.news.metroreel

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.news.metroreel.pref.AppPreferences
import com.news.metroreel.ui.MESplashActivity
import com.news.metroreel.ui.home.METopStoriesActivity
import com.news.metroreel.util.AppConstants
import com.news.metroreel.util.AppUtils
import com.news.screens.hostconfigutil.HostUtil
import com.sylavel.api.config.ConfigManager
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

// The ME start command (README): runs the program's launcher, MESplashActivity, with its application
// MEApp under Robolectric, for a returning reader (onboarding completed, what's new seen), with the app
// config and the app's host served by the stand-in stubs/localserver/LocalServer from stubs/localserver/me
// (the host chosen in ME's host settings as the local live host). The splash routes on to Top Stories,
// which shows the served home section; that screen is saved as target/me-first-screen.png (the splash as
// target/me-splash.png). Run it by name (-Dtest=MEStart).
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MEStart.StartApp::class, qualifiers = "w360dp-h640dp-xhdpi")
class MEStart {
    /** ME with its config server and its host on this machine, chosen in its host settings as a developer does. */
    class StartApp : MEApp() {
        override fun onCreate() {
            server = LocalServer.start(LocalServer.dataFolder("me"))
            ConfigManager.FIREBASE_LOCAL_SERVER_PORT = server!!.port.toString()
            HostUtil.init(this, MEHostProvider(this))
            HostUtil.getInstance().currentHostId = AppConstants.LOCAL_LIVE_API_ID
            HostUtil.getInstance().customHostUrl = server!!.base
            super.onCreate()
        }
    }

    @Test
    fun start() {
        try {
            AppPreferences.setIsOnboardingCompleted(true)
            AppPreferences.setWhatsNewVersion(AppUtils.getAppVersion(meApp))
            val splash = Robolectric.buildActivity(MESplashActivity::class.java).setup()
            waitFor { splash.get().isFinishing }
            save(splash.get(), "me-splash.png")
            val next = shadowOf(splash.get()).nextStartedActivity
            assertEquals(METopStoriesActivity::class.java.name, next?.component?.className)
            splash.destroy()
            val top = Robolectric.buildActivity(METopStoriesActivity::class.java, next).setup()
            // The first story of stubs/localserver/me/theater/home.json.
            assertTrue("Top Stories shows the served section", waitFor { "Tram line extended to the bay" in top.get().window.decorView.texts() })
            save(top.get(), "me-first-screen.png")
            settle(top)
        } finally {
            server?.stop()
            ConfigManager.FIREBASE_LOCAL_SERVER_PORT = ""
        }
    }

    private fun save(activity: Activity, name: String) {
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target", name)
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("ME screen: " + file.absolutePath)
    }

    companion object {
        var server: LocalServer? = null
    }
}
