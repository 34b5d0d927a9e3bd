package com.dorvinor.library

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.dorvinor.library.model.NewsMag
import com.dorvinor.library.service.FeedService
import com.dorvinor.smediapdf.activities.PdfActivity
import com.melviza.zhao.activity.SearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// From the library's tab bar the user opens the search, types part of an issue's title and gets the
// downloaded issues that match (not the ones still on the newsstand); a tapped hit opens that issue in the reader.
// The search screen finds by the typed text.
@RunWith(RobolectricTestRunner::class)
class NewsMagSearchTest {
    private val server = feedServer("s1" to "Morning Edition", "s2" to "Morning Extra", "s3" to "Evening Edition",
        archive = issueZip("issue.pdf", "%PDF-1.4".toByteArray()))

    @After
    fun stopFeedServer() = server.stop(0)

    @Test
    fun theSearchFindsTheDownloadedIssuesByTitleAndOpensAHitInTheReader() {
        val (main, service) = openLibrary()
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
}
