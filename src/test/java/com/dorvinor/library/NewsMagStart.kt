package com.dorvinor.library

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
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
import java.io.File
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

// The NewsMag start command (README): runs the program's launcher, SplashActivity, under Robolectric and saves
// what its first screen shows as target/newsmag-first-screen.png. Run it by name (-Dtest=NewsMagStart).
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NewsMagStart {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target", "newsmag-first-screen.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("NewsMag first screen: " + file.absolutePath)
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
