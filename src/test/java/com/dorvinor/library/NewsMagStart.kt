package com.dorvinor.library

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.dorvinor.library.service.NewsMagService
import com.sun.net.httpserver.HttpServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import localserver.LocalServer
import java.io.File
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

// The NewsMag start command (README): runs the program's launcher, SplashActivity, under Robolectric with the
// issue feed served by the stand-in stubs/localserver/LocalServer from stubs/localserver/newsmag (Params.serverUrl
// points at it). The reader taps "Open Library"; the library shows the served issues (the newest as the lead card,
// the others as back issues); that screen is saved as target/newsmag-first-screen.png (the splash as
// target/newsmag-splash.png). Run it by name (-Dtest=NewsMagStart).
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NewsMagStart {
    @Test
    fun start() {
        val server = LocalServer.start(LocalServer.dataFolder("newsmag"))
        Params.serverUrl = server.base
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            save(splash, "newsmag-splash.png")
            splash.findViewById<View>(R.id.main).performClick()
            val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
            val service = Robolectric.buildService(NewsMagService::class.java, shadowOf(main).nextStartedService).create().get()
            val page = main.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewpager}:1")!!
            val cards = (page.view as ViewGroup).getChildAt(0) as ViewGroup
            // stubs/localserver/newsmag/refresh.json lists three issues.
            waitFor { cards.childCount == 3 }
            org.junit.Assert.assertEquals("the library shows the served issues", 3, cards.childCount)
            waitFor { false }
            save(main, "newsmag-first-screen.png")
            service.onDestroy()
        } finally {
            server.stop()
        }
    }

    private fun save(activity: Activity, name: String) {
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target", name)
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("NewsMag screen: " + file.absolutePath)
    }
}

// What the NewsMag tests share: the feed server, the library as the splash opens it, and waiting.

/**
 * A feed server on this machine (started, and the app's server): it lists [issues] (id to title, dated a day apart
 * back from 15 Dec 2026), answers download reports with an empty object and serves each issue's archive as [archive].
 */
internal fun feedServer(vararg issues: Pair<String, String>, archive: ByteArray): HttpServer =
    HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        val base = "http://localhost:${address.port}/"
        val feeds = issues.withIndex().joinToString(",") { (i, issue) ->
            """{"id": "${issue.first}", "title": "${issue.second}", "date": "2026-12-${15 - i}", "version": 1,
                "url": "${base}zips/${issue.first}.zip", "cover": "$base${issue.first}.png"}"""
        }
        reply("/refresh", """{"feeds": [$feeds]}""".toByteArray())
        reply("/download", "{}".toByteArray())
        reply("/zips/", archive)
        start()
        Params.serverUrl = base
    }

private fun HttpServer.reply(path: String, body: ByteArray) = createContext(path) { exchange ->
    exchange.sendResponseHeaders(200, body.size.toLong())
    exchange.responseBody.use { it.write(body) }
}

/** An issue's archive: a zip holding [content] as [entry]. */
internal fun issueZip(entry: String, content: ByteArray): ByteArray = ByteArrayOutputStream().also { zip ->
    ZipOutputStream(zip).use {
        it.putNextEntry(ZipEntry(entry))
        it.write(content)
        it.closeEntry()
    }
}.toByteArray()

/** The library as the splash's button opens it, and the issue service it starts. */
internal fun openLibrary(): Pair<MainActivity, NewsMagService> {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    splash.findViewById<View>(R.id.main).performClick()
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    return main to Robolectric.buildService(NewsMagService::class.java, shadowOf(main).nextStartedService).create().get()
}

/** Idles the main looper until [condition] holds or 10 s pass. */
internal fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}
