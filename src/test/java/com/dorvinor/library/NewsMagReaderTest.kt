package com.dorvinor.library

import android.Manifest
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.artifex.mupdf.android.ReaderView
import com.dorvinor.library.model.NewsMag
import com.dorvinor.library.service.NewsMagService
import com.dorvinor.library.views.MainIssueView
import com.dorvinor.smediapdf.activities.PdfActivity
import com.sun.net.httpserver.HttpServer
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

// J34: from the splash the user opens the library; a tap on the newsstand's lead issue downloads it from the feed
// server and unpacks it, and its "read" button opens it in the PDF reader at its first page; a swipe turns to the
// next page, and the issue opens again where it was left.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "port")
class NewsMagReaderTest {
    private lateinit var server: HttpServer

    private fun issueArchive(pages: Int): ByteArray {
        val pdf = ByteArrayOutputStream()
        PDDocument().use { document ->
            repeat(pages) { document.addPage(PDPage()) }
            document.save(pdf)
        }
        val zip = ByteArrayOutputStream()
        ZipOutputStream(zip).use {
            it.putNextEntry(ZipEntry("r1.pdf"))
            it.write(pdf.toByteArray())
            it.closeEntry()
        }
        return zip.toByteArray()
    }

    @Before
    fun startFeedServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        val base = "http://localhost:${server.address.port}/"
        server.createContext("/refresh") { exchange ->
            val body = """{"feeds": [{"id": "r1", "title": "Issue 1", "date": "2026-12-15", "version": 1,
                "url": "${base}zips/r1.zip", "cover": "${base}r1.png"}]}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/download") { exchange ->
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        server.createContext("/zips/") { exchange ->
            val body = issueArchive(3)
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

    /** The newsstand's lead card, as the library shows it now (the page rebuilds its cards on each refresh). */
    private fun leadCard(main: MainActivity): MainIssueView? {
        val page = main.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewpager}:1")!!
        return ((page.view as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0) as MainIssueView?
    }

    /** A tap on the card; the card drops taps that come within a second of the last one. */
    private fun tap(main: MainActivity, id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        leadCard(main)!!.findViewById<View>(id).performClick()
    }

    private fun openedReader(): ActivityController<PdfActivity> {
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(PdfActivity::class.java.name, opened.component!!.className)
        return Robolectric.buildActivity(PdfActivity::class.java, opened).setup()
    }

    private fun pageLabel(reader: PdfActivity) = reader.findViewById<TextView>(R.id.tv_page_range).text.toString()

    private fun pages(reader: PdfActivity) =
        reader.findViewById<ViewGroup>(R.id.page_container).getChildAt(0) as ReaderView

    @Test
    fun aDownloadedIssueOpensAtItsFirstPageTurnsWithASwipeAndReopensWhereItWasLeft() {
        // The network permissions are granted at install.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.findViewById<View>(R.id.main).performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val service = Robolectric.buildService(NewsMagService::class.java, shadowOf(main).nextStartedService).create().get()
        waitFor { leadCard(main) != null }

        tap(main, R.id.issue_image)
        waitFor { service.loadFeeds()[0].status == NewsMag.Status.goodToRead }
        tap(main, R.id.read)
        val first = openedReader()
        assertEquals("1 / 3", pageLabel(first.get()))
        assertEquals(3, PdfActivity.muPdfCore.countPages())

        swipeLeft(pages(first.get()))
        assertEquals("2 / 3", pageLabel(first.get()))
        swipeLeft(pages(first.get()))
        assertEquals(2, pages(first.get()).displayedViewIndex)
        first.pause().stop().destroy()

        tap(main, R.id.read)
        assertEquals("3 / 3", pageLabel(openedReader().get()))
        service.onDestroy()
    }

    private fun swipeLeft(view: ReaderView) {
        val start = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 600f, 500f, 0))
        view.onTouchEvent(MotionEvent.obtain(start, start + 10, MotionEvent.ACTION_MOVE, 400f, 500f, 0))
        view.onTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_UP, 100f, 500f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
