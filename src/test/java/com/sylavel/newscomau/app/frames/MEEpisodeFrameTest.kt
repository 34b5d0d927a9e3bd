package com.sylavel.newscomau.app.frames

import android.app.Activity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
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
import com.sylavel.newscomau.app.models.PodcastLeadStatusUpdateEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// ME: an episode row the list reuses for another episode shows that episode's download: a
// downloaded episode offers to remove its download.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class MEEpisodeFrameTest {

    @Test
    fun anEpisodeRowReusedForADownloadedEpisodeOffersToRemoveIt() {
        val app = ApplicationProvider.getApplicationContext<MEApp>()
        fun episode(served: String) = DataTransforms(app).paramsToFrame(app.newsKitComponent.gson().fromJson(served, FrameParams::class.java))!!
        val streamed = episode("""{"type":"podcastEpisode","portraitLayoutID":"default","title":{"text":"Episode one"},
            "media":{"contentUrl":"https://podcasts.example/ep1.mp3","title":{"text":"Episode one"}}}""")
        val downloaded = episode("""{"type":"podcastEpisode","portraitLayoutID":"default","title":{"text":"Episode two"},
            "media":{"contentUrl":"https://podcasts.example/ep2.mp3","title":{"text":"Episode two"},"mediaFileStatus":2}}""")
        val shownFor = mutableListOf<String>()
        val subscription = app.newsKitComponent.eventBus().observable()
            .subscribe { if (it is PodcastLeadStatusUpdateEvent) shownFor += it.contentUrl }
        val list = Robolectric.buildActivity(Activity::class.java).setup().get()
        val registry = FrameAdapter.Injected().also { app.newsKitComponent.inject(it) }.viewHolderFactory
        @Suppress("UNCHECKED_CAST")
        val row = registry.makeViewHolder(LayoutInflater.from(list), FrameLayout(list), registry.getViewType(streamed.viewType))
            as FrameViewHolderRegistry.FrameViewHolder<Frame<*>>
        val label = row.itemView.findViewById<TextView>(R.id.download_text_view)
        row.bind(streamed)
        waitFor { "https://podcasts.example/ep1.mp3" in shownFor }
        row.unbind()

        row.bind(downloaded)
        waitFor { label.text.toString() == app.getString(R.string.remove_download) }

        assertEquals(app.getString(R.string.remove_download), label.text.toString())
        subscription.dispose()
        // the row stores the downloaded episode in the app's shared podcast database; other tests read it
        val downloads = PodcastDatabase(app).downloadDao()
        waitFor { runBlocking { downloads.isDownloadExist("https://podcasts.example/ep2.mp3") } }
        runBlocking { downloads.deleteDownload("https://podcasts.example/ep2.mp3") }
    }
}
