package com.sylavel.handset

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.date.PodcastDatabaseProvider
import com.google.gson.Gson
import com.sylavel.api.config.ConfigCache
import com.sylavel.api.config.ConfigManager
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.podcast.R
import com.sylavel.handset.podcast.data.Channel
import com.sylavel.handset.podcast.data.Episode
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.v2.MainActivityV2
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import podcast.common.DownloadStatus

// J32: the main screen's Menu lists the config's Podcasts entry, which opens the podcast screens on the
// index (Browse / Saved / Downloads tabs); the Downloads tab lists the downloaded episodes.
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PodcastActivityTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeRoot(view: View): RootForTest? =
        view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) }
        }

    // With merging on, a label is found on its clickable item.
    private fun node(activity: MainActivityV2, text: String): SemanticsNode? =
        composeRoot(activity.window.decorView)?.also { it.measureAndLayoutForTest() }?.semanticsOwner
            ?.getAllSemanticsNodes(mergingEnabled = true)
            ?.firstOrNull { node ->
                node.config.contains(SemanticsActions.OnClick) &&
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
            }

    private fun waitFor(activity: MainActivityV2, text: String): SemanticsNode? {
        val deadline = System.currentTimeMillis() + 10_000
        while (node(activity, text) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return node(activity, text)
    }

    private fun forgetConfigManager() {
        ConfigManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun downloadsTabListsDownloadedEpisodes() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val db = PodcastDatabaseProvider.getDatabase(app)
        db.channelDao.insert(Channel("c1", "Morning", null, null, null, null, "https://host/c1", 0, true, null))
        db.episodeDao.insertAll(
            Episode("c1", "e1", "https://host/e1.mp3", null, "Early edition", null, null, null, false, 600L,
                DownloadStatus.DOWNLOADED.statusValue, 100L, 0L, "full")
        )
        // The app config the splash fetched, with the podcasts entry among the menu's explore sections.
        forgetConfigManager()
        AppPreferences.setSiteMap(app, null)
        ConfigCache<AppConfig>(app).saveConfig(Gson().fromJson(
            """{"settings":{},"news_sdk":{"menu_explore_sections":[{"id":"podcasts","title":"Podcasts","slug":"podcasts"}]}}""",
            AppConfig::class.java))
        try {
            val mainController = Robolectric.buildActivity(MainActivityV2::class.java, Intent(app, MainActivityV2::class.java)).setup()
            val main = mainController.get()
            waitFor(main, "Menu")!!.config[SemanticsActions.OnClick].action!!.invoke()
            val entry = waitFor(main, "Podcasts")
            assertNotNull("the menu lists the podcasts entry", entry)
            entry!!.config[SemanticsActions.OnClick].action!!.invoke()
            shadowOf(Looper.getMainLooper()).idle()
            val started = shadowOf(main).nextStartedActivity
            assertEquals(PodcastActivity::class.java.name, started.component!!.className)

            val controller = Robolectric.buildActivity(PodcastActivity::class.java, started).setup()
            val activity = controller.get()
            shadowOf(Looper.getMainLooper()).idle()
            val pager = activity.findViewById<ViewPager>(R.id.pager)
            val adapter = pager.adapter!!
            assertEquals(listOf("Browse", "Saved", "Downloads"), (0 until adapter.count).map { adapter.getPageTitle(it).toString() })

            pager.currentItem = 2
            val deadline = System.currentTimeMillis() + 10_000
            while ("Early edition" !in texts(pager) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertTrue(texts(pager).toString(), "Early edition" in texts(pager))
            controller.pause().stop().destroy()
            mainController.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            forgetConfigManager()
        }
    }
}
