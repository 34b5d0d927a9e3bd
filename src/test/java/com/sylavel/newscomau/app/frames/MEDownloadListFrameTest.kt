package com.sylavel.newscomau.app.frames

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.google.gson.reflect.TypeToken
import com.news.metroreel.MEApp
import com.news.screens.frames.FrameViewHolderRegistry
import com.news.screens.models.base.FrameParams
import com.news.screens.ui.container.FrameAdapter
import com.news.screens.ui.transform.DataTransforms
import com.sylavel.newscomau.app.PodcastDatabase
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newscomau.app.models.AddDownloadEvent
import com.sylavel.newscomau.app.models.Download
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// J32 (ME): the podcasts screen's downloads list, as the server sends it, is made by the frame the
// ME app registers; bound, it publishes each episode kept in the podcast database as an episode
// frame styled by the list's template.
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class MEDownloadListFrameTest {

    @Test
    fun theServedDownloadsListPublishesTheStoredEpisodes() {
        val app = ApplicationProvider.getApplicationContext<MEApp>()
        val media = MEMedia().apply { contentUrl = "https://podcasts.example/ep1.mp3"; mediaFileStatus = 2 }
        runBlocking {
            PodcastDatabase(app).downloadDao().insertDownload(
                Download("https://podcasts.example/ep1.mp3", "a1", "e1", "Episode one", "About it", "10:00", "1 May",
                    media, null)
            )
        }
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val screenFrames = """[{"type":"metrosPodcastDownloadList","portraitLayoutID":"default",
            "templatePodcastDownloadFrame":{"title":{"text":"","textStyleID":"episodeTitle"},
            "duration":{"text":"","textStyleID":"episodeDuration"}}}]"""
        val params: List<FrameParams> =
            app.newsKitComponent.gson().fromJson(screenFrames, object : TypeToken<List<FrameParams>>() {}.type)
        val frame = DataTransforms(activity).paramsToFrames(params).single() as MEDownloadListFrame
        val published = mutableListOf<AddDownloadEvent>()
        frame.eventBus.observable().subscribe { if (it is AddDownloadEvent) published += it }

        val registry = FrameAdapter.Injected().also { app.newsKitComponent.inject(it) }.viewHolderFactory
        val holder = registry.makeViewHolder(LayoutInflater.from(activity), FrameLayout(activity),
            registry.getViewType(frame.viewType))
        @Suppress("UNCHECKED_CAST")
        (holder as FrameViewHolderRegistry.FrameViewHolder<MEDownloadListFrame>).bind(frame)
        val deadline = System.currentTimeMillis() + 10_000
        while (published.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }

        val episode = published.single().downloadFrameList.single()
        assertEquals("a1", episode.articleId)
        assertEquals("Episode one", episode.title?.text)
        assertEquals("episodeTitle", episode.title?.textStyleID)
        assertEquals("10:00", episode.duration?.text)
        // the template styles no description, so the stored one is not shown
        assertNull(episode.episodeDesc)
        assertEquals("https://podcasts.example/ep1.mp3", episode.media?.contentUrl)
    }
}
