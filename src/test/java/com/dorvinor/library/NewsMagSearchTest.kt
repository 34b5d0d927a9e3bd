package com.dorvinor.library

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.dorvinor.library.model.NewsMag
import com.dorvinor.library.service.FeedService
import com.dorvinor.library.service.NewsMagService
import com.dorvinor.smediapdf.activities.PdfActivity
import com.melviza.zhao.activity.SearchActivity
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
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

// J34: from the library's tab bar the user opens the search, types part of an issue's title and gets the
// downloaded issues that match (not the ones still on the newsstand); a tapped hit opens that issue in the reader.
// J14: the search screen finds by the typed text.
@RunWith(RobolectricTestRunner::class)
class NewsMagSearchTest {
    private lateinit var server: HttpServer

    @Before
    fun startFeedServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        val base = "http://localhost:${server.address.port}/"
        server.createContext("/refresh") { exchange ->
            val body = """{"feeds": [
                {"id": "s1", "title": "Morning Edition", "date": "2026-12-15", "version": 1, "url": "${base}zips/s1.zip", "cover": "${base}s1.png"},
                {"id": "s2", "title": "Morning Extra", "date": "2026-12-14", "version": 1, "url": "${base}zips/s2.zip", "cover": "${base}s2.png"},
                {"id": "s3", "title": "Evening Edition", "date": "2026-12-13", "version": 1, "url": "${base}zips/s3.zip", "cover": "${base}s3.png"}
                ]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/download") { exchange ->
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        server.createContext("/zips/") { exchange ->
            val zip = ByteArrayOutputStream()
            ZipOutputStream(zip).use {
                it.putNextEntry(ZipEntry("issue.pdf"))
                it.write("%PDF-1.4".toByteArray())
                it.closeEntry()
            }
            val body = zip.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        Params.serverUrl = base
    }

    @After
    fun stopFeedServer() {
        server.stop(0)
    }

    @Test
    fun theSearchFindsTheDownloadedIssuesByTitleAndOpensAHitInTheReader() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.findViewById<View>(R.id.main).performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val service = Robolectric.buildService(NewsMagService::class.java, shadowOf(main).nextStartedService).create().get()
        waitFor { service.loadFeeds().size == 3 }
        for (id in listOf("s1", "s3")) {
            service.handleFeedActionById(id, FeedService.Action.click)
        }
        waitFor { service.loadFeeds().count { it.status == NewsMag.Status.goodToRead } == 2 }

        main.findViewById<View>(R.id.tab_search).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, opened.component!!.className)
        val controller = Robolectric.buildActivity(SearchActivity::class.java, opened).setup()
        val search = controller.get()

        search.findViewById<EditText>(R.id.search_edit_text).setText("morning")
        // The search runs once typing has paused for half a second.
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        val results = search.findViewById<ListView>(R.id.search_result_listview)
        assertEquals(1, results.adapter.count)
        assertEquals(View.GONE, search.findViewById<View>(R.id.search_no_result_rl).visibility)
        results.adapter.getView(0, null, results).performClick()

        val reader = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(PdfActivity::class.java.name, reader.component!!.className)
        assertEquals("s1", reader.getStringExtra("newsfeed_id"))
        assertTrue(reader.getBooleanExtra("is_for_search_library", false))
        controller.pause().stop().destroy()
        service.onDestroy()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
