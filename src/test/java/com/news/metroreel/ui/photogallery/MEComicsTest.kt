package com.news.metroreel.ui.photogallery

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.news.metroreel.MELocalHost
import com.news.metroreel.MELocalHostApp
import com.news.metroreel.assertShown
import com.news.metroreel.openItem
import com.news.metroreel.servedApp
import com.news.metroreel.simReady
import com.news.metroreel.startNext
import com.news.metroreel.texts
import com.news.metroreel.theaterItem
import com.news.metroreel.frame.menu.TheaterType
import com.news.screens.ui.theater.TheaterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// ME: the menu's comics item opens the comics gallery home, loaded from the app's host (the
// local live host chosen in the host settings); picking a strip there opens it in the comic pager,
// which shows the strip.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEComicsTest.LocalHostApp::class)
class MEComicsTest {

    /** The ME app with the local live host chosen in its host settings, as a developer does. */
    class LocalHostApp : MELocalHostApp(appHost)

    @Test
    fun theComicsItemOpensTheGalleryAndAPickedStripOpensInThePager() {
        simReady()
        val gallery = openItem(theaterItem("Comics", "comics", TheaterType.COMICS), MEPhotoGalleryHomeCollectionActivity::class.java).get()
        assertEquals("comics", gallery.intent.getStringExtra(TheaterActivity.THEATER_ID))
        val shown = assertShown(gallery) { "Strip B" in it }
        assertTrue(shown.toString(), "Comics" in shown)

        gallery.window.decorView.itemShowing("Strip B")!!.performClick()
        val pager = startNext(gallery, MEPhotoGalleryNoToolbarArticleActivity::class.java).get()
        // The pager may hold the strip on a page beside the current one before it turns to it: wait for the screen.
        assertShown(pager, { textsOnScreen() }) { texts -> texts.any { it.startsWith("Panel one of B") } }
    }

    /** The texts on the screen itself (not on the pager's pages beside it). */
    private fun View.textsOnScreen(): List<String> = when {
        !getGlobalVisibleRect(Rect()) -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).textsOnScreen() }
        else -> emptyList()
    }

    /** The list item (a RecyclerView's child) that shows the text. */
    private fun View.itemShowing(text: String): View? {
        if (this is ViewGroup) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (this is RecyclerView && text in child.texts()) return child
                child.itemShowing(text)?.let { return it }
            }
        }
        return null
    }

    companion object {
        private fun preview(id: String, title: String) =
            """{"type":"metrosImagePreview","portraitLayoutID":"default","style":"gallery","articleId":"$id","label":{"text":"$title"}}"""

        private fun strip(id: String, panel: String) =
            """{"id":"$id","frames":[{"type":"metrosBody","portraitLayoutID":"default","body":{"text":"$panel"}}]}"""

        private val served = mapOf(
            "/app/metroreel" to """{"id":"metroreel","metadata":{"homeTheater":"home"},
                "theaters":[{"id":"comics","type":"collection","screen_ids":["comics-home"]}]}""",
            "/theater/comics" to """{"id":"comics","type":"collection","screens":[{"id":"comics-home",
                "frames":[${preview("strip-a", "Strip A")},${preview("strip-b", "Strip B")}]}]}""",
        )

        /** The strips' article theater, whatever theater the gallery names for them. */
        private val strips = """{"id":"strips","type":"article","screens":[${strip("strip-a", "Panel one of A")},${strip("strip-b", "Panel one of B")}]}"""

        /** The app's host, on this machine. */
        val appHost = MELocalHost { exchange ->
            val path = exchange.requestURI.path
            served[path] ?: strips.takeIf { path.startsWith("/theater/") }
        }
    }
}
