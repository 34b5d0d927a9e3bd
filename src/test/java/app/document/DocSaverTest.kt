/*
 * Each test writes a real PDF with PDFBox, opens it in the viewer control, and calls DocSaver or
 * DocOptimizer, which report before returning. The test then checks both the callback calls,
 * recorded in order, and the bytes on disk. An incremental save shows as a file longer than the
 * source that starts with all of the source's bytes, and PDFBox reloads the result to confirm the
 * annotation survived. One test holds the document lock from another thread to show that saving
 * then does nothing.
 */
package app.document

import com.soldebex.pdf.PDFDoc
import com.soldebex.pdf.PDFViewCtrl
import com.soldebex.pdf.tools.ToolManager
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationText
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.CountDownLatch

// An annotated PDF open in the viewer is saved by DocSaver under the viewer's document lock, as an update
// appended to the document's file.
@RunWith(RobolectricTestRunner::class)
class DocSaverTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Callback names in call order; they are read right after saveToFile returns, so the callbacks
     * must run before it returns.
     */
    private val calls = mutableListOf<String>()
    private val callback = object : DocSaver.SaveCallback {
        override fun onSuccess() { calls += "success" }
        override fun onError(exception: Exception) { calls += "error" }
        override fun onComplete() { calls += "complete" }
    }

    /**
     * One page with one text annotation, saved in full to issue.pdf in the temporary folder.
     */
    private fun annotatedPdf(): File {
        val file = folder.newFile("issue.pdf")
        PDDocument().use { document ->
            val page = PDPage()
            page.annotations.add(PDAnnotationText().apply {
                contents = "see page 3"
                rectangle = PDRectangle(20f, 20f, 24f, 24f)
            })
            document.addPage(page)
            document.save(file)
        }
        return file
    }

    private fun viewerOf(file: File) = PDFViewCtrl().apply { setDoc(PDFDoc(file.path)) }

    @Test
    fun savesTheAnnotatedDocumentAsAnUpdateOfItsFile() {
        val source = annotatedPdf()
        val viewer = viewerOf(source)
        val target = File(folder.root, "saved.pdf")

        DocSaver.saveToFile(false, false, 1, target, viewer, viewer.doc, ToolManager(), callback)

        // Only success: this save reports no completion, unlike the fileless case.
        assertEquals(listOf("success"), calls)
        val original = source.readBytes()
        val saved = target.readBytes()
        assertTrue(saved.size > original.size)
        // The saved file begins with every byte of the source, so the source was kept whole and
        // the changes were appended after it.
        assertArrayEquals(original, saved.copyOf(original.size))
        Loader.loadPDF(target).use { assertEquals("see page 3", it.getPage(0).annotations.single().contents) }
        // the lock was given back
        assertTrue(viewer.docTryLock(0))
    }

    @Test
    fun aDocumentWithoutAFileIsWrittenInFullAndReportsCompletion() {
        // A document with no backing file.
        val viewer = PDFViewCtrl().apply { setDoc(PDFDoc()) }
        val target = File(folder.root, "new.pdf")

        DocSaver.saveToFile(true, false, 2, target, viewer, viewer.doc, ToolManager(), callback)

        // Here complete is reported first, then success.
        assertEquals(listOf("complete", "success"), calls)
        // The empty document is written as a loadable PDF with no pages.
        Loader.loadPDF(target).use { assertEquals(0, it.numberOfPages) }
    }

    @Test
    fun optimizingAppendsAnUpdateToTheDocumentsOwnFile() {
        val source = annotatedPdf()
        val original = source.readBytes()
        val viewer = viewerOf(source)
        val optimized = mutableListOf<String>()

        // No target is passed, so the optimizer writes into the file the document was opened from.
        DocOptimizer.optimizeDocument(false, false, viewer, viewer.doc, ToolManager(), object : DocOptimizer.OptimizeCallback {
            override fun onSuccess() { optimized += "success" }
            override fun onError(exception: Exception) { optimized += "error" }
            override fun onComplete() { optimized += "complete" }
        })

        assertEquals(listOf("success"), optimized)
        val saved = source.readBytes()
        assertTrue(saved.size > original.size)
        // As with the save, the source's old bytes stay as a prefix of the new content.
        assertArrayEquals(original, saved.copyOf(original.size))
    }

    @Test
    fun whileAnotherThreadHoldsTheDocumentLockNothingIsSaved() {
        val viewer = viewerOf(annotatedPdf())
        // locked makes sure the holder has the lock before the save runs, and release keeps the
        // lock held until the save returns.
        val locked = CountDownLatch(1)
        val release = CountDownLatch(1)
        val holder = Thread {
            viewer.docLock(true)
            locked.countDown()
            release.await()
            viewer.docUnlock()
        }.apply { start() }
        locked.await()
        val target = File(folder.root, "saved.pdf")

        // release is counted down only after this call returns, so a save that waited for the lock
        // would hang the test; it has to give up without blocking.
        DocSaver.saveToFile(false, false, 1, target, viewer, viewer.doc, ToolManager(), callback)

        release.countDown()
        holder.join()
        // No callback runs at all, neither success nor error nor complete.
        assertEquals(emptyList<String>(), calls)
        assertFalse(target.exists())
    }
}
