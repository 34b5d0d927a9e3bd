package com.dorvinor.library

import android.Manifest
import android.app.Application
import android.content.Intent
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
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.time.Duration

// From the splash the user opens the library; a tap on the newsstand's lead issue downloads it from the feed
// server and unpacks it, and its "read" button opens it in the PDF reader at its first page; a swipe turns to the
// next page, and the issue opens again where it was left.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "port")
class NewsMagReaderTest {
    private val servers = mutableListOf(feedServer("r1" to "Issue 1", archive = issueZip("r1.pdf", pdf(pages = 3))))

    @After
    fun stopFeedServer() = servers.forEach { it.stop(0) }

    private fun pdf(pages: Int): ByteArray = ByteArrayOutputStream().also { pdf ->
        PDDocument().use { document ->
            repeat(pages) { document.addPage(PDPage()) }
            document.save(pdf)
        }
    }.toByteArray()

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

    /** The library once its lead issue is downloaded; [id] and [pages] give it a feed of its own. */
    private fun downloaded(id: String? = null, pages: Int = 3): Pair<MainActivity, NewsMagService> {
        if (id != null) servers += feedServer(id to "Issue", archive = issueZip("$id.pdf", pdf(pages)))
        // The network permissions are granted at install.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val (main, service) = openLibrary()
        waitFor { leadCard(main) != null }

        tap(main, R.id.issue_image)
        waitFor { service.loadFeeds()[0].status == NewsMag.Status.goodToRead }
        return main to service
    }

    @Test
    fun aDownloadedIssueOpensAtItsFirstPageTurnsWithASwipeAndReopensWhereItWasLeft() {
        val (main, service) = downloaded()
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
        val again = openedReader()
        assertEquals("3 / 3", pageLabel(again.get()))

        // A new intent for another issue finishes the reader, which opens that issue once it is destroyed.
        again.newIntent(Intent().putExtra("file_key", "r2")).pause().stop().destroy()
        val next = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals("r2", next.getStringExtra("file_key"))
        service.onDestroy()
    }

    @Test
    fun anIssueLeftInPortraitReopensInLandscapeOnTheSpreadOfThatPage() {
        val (main, service) = downloaded("p5", pages = 5)
        tap(main, R.id.read)
        val portrait = openedReader()
        swipeLeft(pages(portrait.get()))
        swipeLeft(pages(portrait.get()))
        assertEquals("3 / 5", pageLabel(portrait.get()))
        portrait.pause().stop().destroy()

        RuntimeEnvironment.setQualifiers("land")
        tap(main, R.id.read)
        val landscape = openedReader()
        assertEquals("2-3 / 5", pageLabel(landscape.get()))
        landscape.pause().stop().destroy()
        service.onDestroy()
    }

    @Test
    fun turningTheReaderToLandscapeKeepsThePageShown() {
        val (main, service) = downloaded("t3")
        tap(main, R.id.read)
        val reader = openedReader()
        swipeLeft(pages(reader.get()))
        assertEquals("2 / 3", pageLabel(reader.get()))

        RuntimeEnvironment.setQualifiers("land")
        reader.recreate()
        assertEquals("2-3 / 3", pageLabel(reader.get()))
        reader.pause().stop().destroy()
        service.onDestroy()
    }

    private fun swipeLeft(view: ReaderView) {
        val start = SystemClock.uptimeMillis()
        view.onTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 600f, 500f, 0))
        view.onTouchEvent(MotionEvent.obtain(start, start + 10, MotionEvent.ACTION_MOVE, 400f, 500f, 0))
        view.onTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_UP, 100f, 500f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
