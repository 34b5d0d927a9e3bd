/*
 * Runs the library against a feed server on a local port. Before each test the server is started
 * and Params.serverUrl points at it; after each test it is stopped. One test follows the splash
 * into the library, starts its service and waits for the issue cards. The other lists eleven
 * issues and checks the download limit, using archive downloads that never finish.
 */
package com.dorvinor.library

import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import com.dorvinor.library.model.NewsMag
import com.dorvinor.library.service.FeedService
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
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

// From the splash (NewsMag starts there; its button opens the library by the action its string names)
// the user opens the library; its service fetches the issue list from the feed server and
// the newsstand page shows the newest issue as the lead card and the others as back issues.
@RunWith(RobolectricTestRunner::class)
class NewsMagLibraryTest {
    private lateinit var server: HttpServer
    /**
     * Counts hits on /refresh; the first test expects one fetch.
     */
    private var refreshes = 0
    /**
     * Sets how many issues /refresh lists. It is read on each request, so a test must set it
     * before the service fetches.
     */
    private var issueCount = 2
    /**
     * Every /zips/ handler blocks on this latch until the test ends, so those downloads stay
     * running.
     */
    private val archivesHeld = CountDownLatch(1)

    @Before
    fun startFeedServer() {
        // Port 0 lets the system choose a free port, which is read back from server.address.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/refresh") { exchange ->
            refreshes++
            val base = "http://localhost:${server.address.port}/"
            // Issue i gets id "a$i" and a two-digit day equal to i, so the highest i is the
            // newest; with two issues, loadFeeds is expected to put a2 first.
            val feeds = (1..issueCount).joinToString(",") { i ->
                """{"id": "a$i", "title": "Issue $i", "date": "2026-12-${"%02d".format(i)}", "version": 1,
                    "url": "${base}zips/a$i.zip", "cover": "${base}a$i.png"}"""
            }
            val body = """{"feeds": [$feeds]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/download") { exchange ->
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        // An archive download stays open until the test ends, so it counts as running.
        server.createContext("/zips/") { exchange ->
            exchange.sendResponseHeaders(200, 1_000_000)
            exchange.responseBody.write(ByteArray(10))
            exchange.responseBody.flush()
            archivesHeld.await()
            exchange.close()
        }
        // Blocking handlers need their own threads. Without an executor the server handles
        // requests on its single dispatcher thread, and one held archive would stall every later
        // request.
        server.executor = Executors.newCachedThreadPool()
        server.start()
        // This must be set before any activity or service builds its requests.
        Params.serverUrl = "http://localhost:${server.address.port}/"
    }

    @After
    fun stopFeedServer() {
        // The latch is released before stopping, so the held archive handlers can return.
        archivesHeld.countDown()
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

        // A FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this finds the page at position 1.
        val page = main.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewpager}:1")!!
        val cards = (page.view as ViewGroup).getChildAt(0) as ViewGroup
        // The page is rebuilt when the service's refresh broadcast reaches the main thread.
        waitFor {
            shadowOf(Looper.getMainLooper()).idle()
            cards.childCount == 2
        }

        assertEquals(1, refreshes)
        assertEquals(2, cards.childCount)
        assertTrue(cards.getChildAt(0) is MainIssueView)
        assertTrue(cards.getChildAt(1) is BackIssueView)
        // The newest issue, a2, is first in the service's list.
        assertEquals("a2", service.loadFeeds()[0].id)
        service.onDestroy()
    }

    @Test
    fun atMostTenIssuesDownloadAtOnceAndTheRestWaitInTheQueue() {
        issueCount = 11
        val service = Robolectric.buildService(NewsMagService::class.java).create().get()
        waitFor { service.loadFeeds().size == 11 }

        // The loop goes over a copy, so status changes made by the clicks cannot disturb the
        // iteration.
        for (feed in ArrayList(service.loadFeeds())) {
            service.handleFeedActionById(feed.id, FeedService.Action.click)
        }
        // Eleven clicks should give ten downloads and one queued issue; each count is awaited on
        // its own because the statuses change in steps.
        waitFor { service.loadFeeds().count { it.status == NewsMag.Status.queuedDownload } == 1 }
        waitFor { service.loadFeeds().count { it.status == NewsMag.Status.downloading } == 10 }

        assertEquals(10, service.loadFeeds().count { it.status == NewsMag.Status.downloading })
        assertEquals(1, service.loadFeeds().count { it.status == NewsMag.Status.queuedDownload })
        service.onDestroy()
    }

    /**
     * Polls every 50 ms for up to 10 s and returns quietly on timeout, leaving the failure to the
     * assertions. It does not idle the main looper, so the first test does that inside its
     * condition.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
    }
}
