package com.news.metroreel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.news.metroreel.ui.MESplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

// The ME start command (README): runs the program's launcher, MESplashActivity, with its
// application MEApp under Robolectric and saves what its first screen shows as
// target/me-first-screen.png. Run it by name (-Dtest=MEStart).
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MEApp::class, qualifiers = "w360dp-h640dp-xhdpi")
class MEStart {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MESplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target", "me-first-screen.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("ME first screen: " + file.absolutePath)
    }
}
