package com.sylavel.handset

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

// The Handset start command (README): runs the program's launcher, SplashScreenActivity, with its
// application BaseApplication under Robolectric and saves what its first screen shows as
// target/handset-first-screen.png. Run it by name (-Dtest=HandsetStart).
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BaseApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class HandsetStart {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target", "handset-first-screen.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Handset first screen: " + file.absolutePath)
    }
}

// ---- Settings as the reader opens them (s21-settings) ----

/**
 * MainActivityV2 → the Menu tab → the menu header's icon (content description "Close", which the
 * program wires to SettingsActivityV2); returns the intent the program started, after closing the main
 * screen again. The app config the splash fetched is cached first (the menu's view model reads it; the
 * home maps its video settings).
 */
fun settingsIntentFromTheMenu(): android.content.Intent {
    val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<BaseApplication>()
    com.sylavel.api.config.ConfigManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    com.sylavel.handset.utils.AppPreferences.setSiteMap(app, null)
    com.sylavel.api.config.ConfigCache<com.sylavel.handset.config.AppConfig>(app).saveConfig(com.google.gson.Gson().fromJson(
        """{"settings":{"video_config":{"video_ads_url":""}},"news_sdk":{}}""", com.sylavel.handset.config.AppConfig::class.java))
    val main = Robolectric.buildActivity(com.sylavel.handset.v2.MainActivityV2::class.java,
        android.content.Intent(app, com.sylavel.handset.v2.MainActivityV2::class.java)).setup()
    tapInMenu(main.get(), "Menu")
    tapInMenu(main.get(), main.get().getString(com.sylavel.heraldsun.R.string.close))
    shadowOf(Looper.getMainLooper()).idle()
    val started = shadowOf(main.get()).nextStartedActivity
    org.junit.Assert.assertEquals(SettingsActivityV2::class.java.name, started.component!!.className)
    main.pause().stop().destroy()
    return started
}

/** Waits up to 20 s for a clickable item labelled [label] (its text or content description) and taps it. */
private fun tapInMenu(activity: android.app.Activity, label: String) {
    fun root(view: android.view.View): androidx.compose.ui.node.RootForTest? =
        view as? androidx.compose.ui.node.RootForTest ?: (view as? android.view.ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) }
        }
    fun find() = root(activity.window.decorView)?.also { it.measureAndLayoutForTest() }?.semanticsOwner
        ?.getAllSemanticsNodes(mergingEnabled = true)?.firstOrNull { node ->
            node.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick) &&
                (node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().any { it.text == label } ||
                    node.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription).orEmpty().contains(label))
        }
    val deadline = System.currentTimeMillis() + 20_000
    while (find() == null && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }
    val node = find() ?: throw AssertionError("no \"$label\" to tap on " + activity.javaClass.simpleName)
    node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
}
