/*
 * Builds podcast episode frames from served JSON through `DataTransforms` and binds them into a
 * row made by the injected frame view-holder factory, inside a bare Activity. The tests observe
 * the results through the app event bus, the row's download label and the podcast database. The
 * first test reuses one row for a streamed episode and then a downloaded one. The second seeds a
 * stored download, binds a row that knows its local file, and removes it through the confirmation
 * dialog. Each test deletes the URLs it stored before it ends.
 */
package com.sylavel.newscomau.app.frames

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.news.metroreel.MEApp
import com.news.metroreel.waitFor
import com.news.screens.frames.Frame
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.FrameParams
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.transform.DataTransforms
import com.sylavel.newscomau.app.PodcastDatabase
import com.sylavel.newscomau.app.R
import com.sylavel.newscomau.app.models.Download
import com.sylavel.newscomau.app.models.PodcastLeadStatusUpdateEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// ME: an episode row the list reuses for another episode shows that episode's download: a
// downloaded episode offers to remove its download.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class MEEpisodeFrameTest {

    /**
     * The row must be unbound from the first episode before it is bound to the second, as a list
     * does when it recycles a row.
     */
    @Test
    fun anEpisodeRowReusedForADownloadedEpisodeOffersToRemoveIt() {
        val app = ApplicationProvider.getApplicationContext<MEApp>()
        // Parses the JSON with the app's Gson into `FrameParams` and turns it into a frame. The
        // `!!` fails the test if no frame is made for the type.
        fun episode(served: String) = DataTransforms(app).paramsToFrame(app.newsKitComponent.gson().fromJson(served, FrameParams::class.java))!!
        // The two episodes differ in URL and title, and only the second carries `mediaFileStatus`
        // 2.
        val streamed = episode("""{"type":"podcastEpisode","portraitLayoutID":"default","title":{"text":"Episode one"},
            "media":{"contentUrl":"https://podcasts.example/ep1.mp3","title":{"text":"Episode one"}}}""")
        val downloaded = episode("""{"type":"podcastEpisode","portraitLayoutID":"default","title":{"text":"Episode two"},
            "media":{"contentUrl":"https://podcasts.example/ep2.mp3","title":{"text":"Episode two"},"mediaFileStatus":2}}""")
        // Records the content URL of each `PodcastLeadStatusUpdateEvent` published while the
        // subscription lives.
        val shownFor = mutableListOf<String>()
        val subscription = app.newsKitComponent.eventBus().observable()
            .subscribe { if (it is PodcastLeadStatusUpdateEvent) shownFor += it.contentUrl }
        // A bare Activity gives the row a context to inflate in.
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Injecting `FrameAdapter.Injected` supplies the same view-holder factory the frame list
        // uses.
        val registry = FrameAdapter.Injected().also { app.newsKitComponent.inject(it) }.viewHolderFactory
        // The cast lets the one row be bound to any frame.
        @Suppress("UNCHECKED_CAST")
        val row = registry.makeViewHolder(LayoutInflater.from(list), FrameLayout(list), registry.getViewType(streamed.viewType))
            as FrameViewHolderRegistry.FrameViewHolder<Frame<*>>
        val label = row.itemView.findViewById<TextView>(R.id.download_text_view)
        row.bind(streamed)
        // Waits until the first binding has announced its episode, so it has finished before the
        // row is unbound and reused.
        waitFor { "https://podcasts.example/ep1.mp3" in shownFor }
        row.unbind()

        // The label must now reflect this episode, not the one the row first showed.
        row.bind(downloaded)
        waitFor { label.text.toString() == app.getString(R.string.remove_download) }

        assertEquals(app.getString(R.string.remove_download), label.text.toString())
        subscription.dispose()
        // the row stores the downloaded episode in the app's shared podcast database; other tests read it
        val downloads = PodcastDatabase(app).downloadDao()
        // Waits for the row's own insert before deleting. Otherwise the delete could run first and
        // leave ep2 stored.
        waitFor { runBlocking { downloads.isDownloadExist("https://podcasts.example/ep2.mp3") } }
        runBlocking { downloads.deleteDownload("https://podcasts.example/ep2.mp3") }
    }

    /** An episode row of a downloaded episode that was played (so it knows its local file), as the list binds it. */
    private fun playedDownloadRow(url: String): Pair<FrameViewHolderRegistry.FrameViewHolder<Frame<*>>, TextView> {
        val app = ApplicationProvider.getApplicationContext<MEApp>()
        val frame = DataTransforms(app).paramsToFrame(app.newsKitComponent.gson().fromJson("""{"type":"podcastEpisode",
            "portraitLayoutID":"default","media":{"contentUrl":"$url","title":{"text":"Episode"},"mediaFileStatus":2}}""", FrameParams::class.java))!!
        (frame.params as MEEpisodeFrameParams).media!!.localStorageFile = Pair(url, "/data/ep.mp3")
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        val registry = FrameAdapter.Injected().also { app.newsKitComponent.inject(it) }.viewHolderFactory
        @Suppress("UNCHECKED_CAST")
        val row = registry.makeViewHolder(LayoutInflater.from(list), FrameLayout(list), registry.getViewType(frame.viewType))
            as FrameViewHolderRegistry.FrameViewHolder<Frame<*>>
        // The row is bound as the list would bind it, and the returned label is its download
        // button.
        row.bind(frame)
        return row to row.itemView.findViewById(R.id.download_text_view)
    }

    /** Taps the row's "Remove download" and confirms; returns whether the download is still stored. */
    private fun removeFrom(row: Pair<FrameViewHolderRegistry.FrameViewHolder<Frame<*>>, TextView>, url: String): Boolean {
        val app = ApplicationProvider.getApplicationContext<MEApp>()
        val downloads = PodcastDatabase(app).downloadDao()
        // Both must hold before tapping: the label offers removal and the download is stored.
        // Otherwise the tap could act on a state that is still changing.
        waitFor { row.second.text.toString() == app.getString(R.string.remove_download) && runBlocking { downloads.isDownloadExist(url) } }
        // The tap opens a dialog, and its positive button confirms the removal.
        row.second.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until the removal has reached the database.
        waitFor { !runBlocking { downloads.isDownloadExist(url) } }
        // The stored state is read first, and the delete inside `also` then clears the URL
        // whatever the answer, so no entry outlives the test.
        return runBlocking { downloads.isDownloadExist(url).also { downloads.deleteDownload(url) } }
    }

    // the downloads list binds a row for each stored download; binding stores it again, which must not fail the row
    @Test
    fun aStoredDownloadRemovedFromItsRowIsNoLongerStored() {
        // Seeds ep4 with no media, as a previously stored download. The played row bound next
        // stores it again.
        val app = ApplicationProvider.getApplicationContext<MEApp>()
        runBlocking { PodcastDatabase(app).downloadDao().insertDownload(
            Download("https://podcasts.example/ep4.mp3", "a4", "e4", "Episode four", "About it", "10:00", "1 May", null, null)) }
        // Passes only if, after the removal is confirmed, the download is no longer stored.
        assertFalse(removeFrom(playedDownloadRow("https://podcasts.example/ep4.mp3"), "https://podcasts.example/ep4.mp3"))
    }
}
