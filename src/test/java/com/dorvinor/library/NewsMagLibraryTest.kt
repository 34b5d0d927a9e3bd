package com.dorvinor.library

import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import com.dorvinor.library.service.NewsMagService
import com.dorvinor.library.views.BackIssueView
import com.dorvinor.library.views.MainIssueView
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

// J34: from the splash the user opens the library; its service fetches the issue list from the feed server and
// the newsstand page shows the newest issue as the lead card and the others as back issues.
@RunWith(RobolectricTestRunner::class)
class NewsMagLibraryTest {
    private lateinit var server: HttpServer
    private var refreshes = 0

    @Before
    fun startFeedServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/refresh") { exchange ->
            refreshes++
            val base = "http://localhost:${server.address.port}/"
            val body = """{"feeds": [
                {"id": "a1", "title": "Monday", "date": "2026-12-14", "version": 1, "url": "${base}a1.zip", "cover": "${base}a1.png"},
                {"id": "a2", "title": "Tuesday", "date": "2026-12-15", "version": 1, "url": "${base}a2.zip", "cover": "${base}a2.png"}
            ]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        Params.serverUrl = "http://localhost:${server.address.port}/"
    }

    @After
    fun stopFeedServer() {
        server.stop(0)
    }

    @Test
    fun theSplashOpensTheNewsstandWithTheServersIssues() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.findViewById<Button>(R.id.main)!!.performClick()
        val opened = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name,
            splash.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)

        val main = Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
        val started = shadowOf(main).nextStartedService
        assertEquals(NewsMagService::class.java.name, started.component!!.className)
        val service = Robolectric.buildService(NewsMagService::class.java, started).create().get()

        val deadline = System.currentTimeMillis() + 10_000
        while (service.loadFeeds().size < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, refreshes)
        val page = main.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewpager}:1")!!
        val cards = (page.view as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals(2, cards.childCount)
        assertTrue(cards.getChildAt(0) is MainIssueView)
        assertTrue(cards.getChildAt(1) is BackIssueView)
        assertEquals("a2", service.loadFeeds()[0].id)
        service.onDestroy()
    }
}
