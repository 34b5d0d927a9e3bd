package com.sollario.reader_sdk.component.downloads2.edition

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.sollario.reader_sdk.ReaderManagerInstance
import com.sollario.reader_sdk.component.content.IContentManager
import com.sollario.reader_sdk.component.`object`.content.ContentException
import com.sollario.reader_sdk.component.`object`.content.IContent
import com.sollario.reader_sdk.component.`object`.content.PageCollection
import com.sollario.reader_sdk.component.`object`.content.ReaderEdition
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// J33: a newsstand row's download button downloads the edition's PDF through the edition manager,
// which reports the progress and the downloaded edition, and deletes it again on request.
@RunWith(RobolectricTestRunner::class)
class PSEditionManagerTest {
    private lateinit var server: HttpServer
    private val pdf = ByteArray(200_000) { (it % 251).toByte() }

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/pdf/") { exchange ->
            if (exchange.requestURI.path.endsWith("missing.pdf")) {
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
            } else {
                exchange.sendResponseHeaders(200, pdf.size.toLong())
                exchange.responseBody.use { it.write(pdf) }
            }
        }
        server.start()
        ReaderManagerInstance.getInstance().setApplication(ApplicationProvider.getApplicationContext<Application>())
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("Timed out waiting for $what")
    }

    private class Listener : IContentManager.IContentProgressListener<IContent> {
        val progress = mutableListOf<Pair<Int, PSEditionManager.PSDownloadState>>()
        var delivered: IContent? = null
        var failure: ContentException? = null
        override fun progressUpdate(url: String?, progress: Int, state: PSEditionManager.PSDownloadState) {
            this.progress += progress to state
        }
        override fun deliverContent(content: IContent?) {
            delivered = content
        }
        override fun failed(exception: ContentException?) {
            failure = exception
        }
    }

    private fun edition(guid: String) = ReaderEdition(guid, "Metro", "Metro - Tuesday", "2026-12-15", null,
        "http://127.0.0.1:${server.address.port}/pdf/$guid.pdf")

    @Test
    fun anEditionIsDownloadedWithItsProgressThenRemoved() {
        val manager = PSEditionManager(ReaderManagerInstance.getInstance())
        val edition = edition("e-15")
        val listener = Listener()

        manager.get(edition, listener)
        assertTrue(manager.isInProgress(edition))
        waitFor("the download") { listener.delivered != null }

        val file = File(ApplicationProvider.getApplicationContext<Application>().filesDir, "ps_editions/e-15.pdf")
        assertTrue(file.readBytes().contentEquals(pdf))
        assertEquals(PSEditionManager.PSDownloadState.QUEUED, listener.progress.first().second)
        assertEquals(100 to PSEditionManager.PSDownloadState.DOWNLOADING, listener.progress.last())
        assertTrue((listener.delivered as ReaderEdition).isDownloaded)
        assertFalse(manager.isInProgress(edition))

        var removed = false
        manager.remove("e-15", object : IContentManager.IContentListener<PageCollection> {
            override fun deliverContent(content: PageCollection?) {
                removed = true
            }
            override fun failed(exception: ContentException?) {}
        })
        waitFor("the removal") { removed }
        assertFalse(file.exists())
    }

    @Test
    fun aFailedDownloadIsReportedAsAConnectionError() {
        val listener = Listener()
        PSEditionManager(ReaderManagerInstance.getInstance()).get(edition("missing"), listener)
        waitFor("the failure") { listener.failure != null }
        assertEquals(ContentException.Reason.CONNECTION_ERROR, listener.failure!!.reason)
    }
}
