/*
 * TodaysPaperFragment runs in a Robolectric FragmentActivity against a local HttpServer. The
 * server answers the newsstand group with two editions, and every path under /pdf/ with a
 * three-page PDF built by PDFBox. Each test points the NewsstandManager singleton at the server,
 * waits for the newsstand list to hold both editions, and taps the first one. It then switches to
 * the library tab and checks the row there, the file on disk, or the reader that opens. waitFor
 * alternates main-looper idling with short sleeps, so network work on other threads and the UI
 * callbacks it posts can both progress.
 */
package com.sollario.readerui.fragment

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.sollario.reader_sdk.component.reader.pdf.PSPdfViewCtrl
import com.sollario.reader_sdk.fragment.simple.PdfFragment
import com.sollario.readerui.R
import com.sollario.readerui.component.NewsstandManager
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Today's Paper opens on the newsstand, which lists the editions the newsstand service (here
// on this machine) offers; tapping one downloads its PDF into the app's files dir, and the library
// tab then lists it; tapping it there opens the edition in the reader at its first page.
@RunWith(RobolectricTestRunner::class)
class TodaysPaperFragmentTest {
    private lateinit var server: HttpServer
    @Volatile private var pdfHeld = CountDownLatch(0)
    /**
     * Three blank pages are saved into bytes once per test instance; every PDF response sends
     * them, and the downloaded file must match them exactly.
     */
    private val pdf = ByteArrayOutputStream().also { out ->
        PDDocument().use { document -> repeat(3) { document.addPage(PDPage()) }; document.save(out) }
    }.toByteArray()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val base = "http://127.0.0.1:${server.address.port}"
        // Cover and PDF links are built from base, so they point back at this server on its picked
        // port.
        server.createContext("/newsstand/publicationgroups/todays-paper") { exchange ->
            val body = """{"id":"todays-paper","name":"Today's Paper","publications":[{"id":"metro","name":"Metro",
                |"editions":[{"guid":"e-15","name":"Metro - Tuesday","date":"2026-12-15","cover":"$base/c/e-15.png","pdf":"$base/pdf/e-15.pdf"},
                |{"guid":"e-14","name":"Metro - Monday","date":"2026-12-14","cover":"$base/c/e-14.png","pdf":"$base/pdf/e-14.pdf"}]}]}""".trimMargin().toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.createContext("/pdf/") { exchange ->
            pdfHeld.await(10, TimeUnit.SECONDS)
            exchange.sendResponseHeaders(200, pdf.size.toLong())
            exchange.responseBody.use { it.write(pdf) }
        }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // There are up to 200 rounds of idling and a 25 ms sleep, so about five seconds of
        // sleeping in all, before failing with the named step.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("Timed out waiting for $what")
    }

    /**
     * Calls with this fragment and tag resolve to this member, while listOf with plain strings
     * still reaches the standard one. It stays null until the tagged child fragment has a view
     * whose list is attached to a window, which lets waitFor poll it.
     */
    private fun listOf(fragment: TodaysPaperFragment, tag: String): RecyclerView? =
        fragment.childFragmentManager.findFragmentByTag(tag)?.view?.findViewById<RecyclerView>(R.id.ps_publications_list)
            ?.takeIf { it.isAttachedToWindow }

    private fun rows(list: RecyclerView): List<TextView> {
        // An exact 1080 by 1920 measure and layout makes the RecyclerView bind its rows as
        // children, which are then read as TextViews.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    private fun openTodaysPaper(): Pair<FragmentActivity, TodaysPaperFragment> {
        val application = ApplicationProvider.getApplicationContext<Application>()
        // The base URL is set on the singleton before the fragment is added, so the fragment's
        // first newsstand request goes to this server.
        NewsstandManager.getInstance(application).mBaseUrl = "http://127.0.0.1:${server.address.port}/newsstand"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TodaysPaperFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun theNewsstandListsTheEditionsAndADownloadedOneStandsInTheLibrary() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val (activity, fragment) = openTodaysPaper()

        waitFor("the newsstand's editions") { listOf(fragment, TodaysPaperFragment.TAG_NEWSSTAND)?.adapter?.itemCount == 2 }
        val newsstand = listOf(fragment, TodaysPaperFragment.TAG_NEWSSTAND)!!
        // The first line of each row is the edition name, in the order the service listed them.
        assertEquals(listOf("Metro - Tuesday", "Metro - Monday"), rows(newsstand).map { it.text.lines().first() })

        rows(newsstand)[0].performClick()
        val downloaded = File(application.filesDir, "ps_editions/e-15.pdf")
        // The file existing is not enough on its own; the row must also show "Downloaded".
        waitFor("the download") { downloaded.exists() && rows(newsstand)[0].text.contains("Downloaded") }
        assertTrue(downloaded.readBytes().contentEquals(pdf))

        activity.findViewById<RadioButton>(R.id.ps_todaysPaper_radioGroup_library).performClick()
        waitFor("the library") { listOf(fragment, TodaysPaperFragment.TAG_LIBRARY)?.adapter?.itemCount == 1 }
        assertEquals("Metro - Tuesday", rows(listOf(fragment, TodaysPaperFragment.TAG_LIBRARY)!!)[0].text.lines().first())
    }

    @Test
    fun aDownloadedEditionOpensInTheReaderAtItsFirstPage() {
        val (activity, fragment) = openTodaysPaper()
        waitFor("the newsstand's editions") { listOf(fragment, TodaysPaperFragment.TAG_NEWSSTAND)?.adapter?.itemCount == 2 }
        rows(listOf(fragment, TodaysPaperFragment.TAG_NEWSSTAND)!!)[0].performClick()
        waitFor("the download") { rows(listOf(fragment, TodaysPaperFragment.TAG_NEWSSTAND)!!)[0].text.contains("Downloaded") }
        activity.findViewById<RadioButton>(R.id.ps_todaysPaper_radioGroup_library).performClick()
        waitFor("the library") { listOf(fragment, TodaysPaperFragment.TAG_LIBRARY)?.adapter?.itemCount == 1 }

        rows(listOf(fragment, TodaysPaperFragment.TAG_LIBRARY)!!)[0].performClick()
        fun page() = fragment.childFragmentManager.fragments.filterIsInstance<PdfFragment>().firstOrNull()?.view as? PSPdfViewCtrl
        // The reader is the PdfFragment among the child fragments, with its view cast to
        // PSPdfViewCtrl; a non-null doc means the PDF has loaded.
        waitFor("the edition's first page") { page()?.doc != null }
        assertEquals(1, page()!!.currentPage)
        // The count of 3 matches the pages put into the served PDF.
        assertEquals(3, page()!!.pageCount)
    }

    @Test
    fun anEditionStillDownloadingWhenTheLibraryIsOpenedStandsInTheLibrary() {
        // The latch holds every PDF response until countDown below, so the library tab opens while
        // the download is still in progress.
        pdfHeld = CountDownLatch(1)
        val (activity, fragment) = openTodaysPaper()
        waitFor("the newsstand's editions") { listOf(fragment, TodaysPaperFragment.TAG_NEWSSTAND)?.adapter?.itemCount == 2 }
        rows(listOf(fragment, TodaysPaperFragment.TAG_NEWSSTAND)!!)[0].performClick()
        activity.findViewById<RadioButton>(R.id.ps_todaysPaper_radioGroup_library).performClick()
        // The tab switch is processed before the server is released, so the library is first built
        // before the file is complete.
        shadowOf(Looper.getMainLooper()).idle()
        pdfHeld.countDown()

        waitFor("the library") { listOf(fragment, TodaysPaperFragment.TAG_LIBRARY)?.adapter?.itemCount == 1 }
        assertEquals("Metro - Tuesday", rows(listOf(fragment, TodaysPaperFragment.TAG_LIBRARY)!!)[0].text.lines().first())
    }
}
