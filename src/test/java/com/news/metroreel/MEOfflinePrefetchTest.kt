package com.news.metroreel

import android.app.Activity
import com.news.screens.models.frames.BodyFrameParams
import com.news.screens.repository.RepositorySource
import com.sylavel.newskit.data.OfflineManagerImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * ME: with offline mode switched on in MEApp's NewsKit config, the app's first screen starts
 * the prefetch, which loads the home collection and the article it lists from the app's host (a server
 * on this machine) into the persistence cache; with the host gone, the article still reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MEOfflinePrefetchTest.OfflineApp::class)
class MEOfflinePrefetchTest {

    /** The ME app with the local live host chosen in its host settings. */
    class OfflineApp : MELocalHostApp(appHost)

    @Test
    fun theFirstScreenPrefetchesTheListedArticleForOfflineReading() {
        val manager = meApp.offlineManager as OfflineManagerImpl

        Robolectric.buildActivity(Activity::class.java).create()
        assertTrue("no prefetch finished; requested ${appHost.requested}", waitFor { manager.preferences.obtainSyncTime() > 0L })
        assertTrue(appHost.requested.toString(), appHost.requested.containsAll(listOf("/app/metroreel", "/theater/home", "/theater/budget-2026")))

        appHost.server.stop(0)
        val params = manager.requestParamsBuilder.buildParams("budget-2026", listOf("budget-2026"))
        val article = runBlocking {
            manager.theaterRepository.obtain("budget-2026", params, source = RepositorySource.OnlyLocalData)
        }
        val body = article!!.screens!!.single().frames.single() as BodyFrameParams
        assertEquals("The budget passed the Senate.", body.body.text)
    }

    companion object {
        private val served = mapOf(
            "/app/metroreel" to """{"id":"metroreel","metadata":{"homeTheater":"home"},"theaters":[{"id":"home",
                "type":"collection","metadata":{"collections":[{"id":"home","name":"Top stories"}]}}]}""",
            "/theater/home" to """{"id":"home","type":"collection","screens":[{"id":"home-top",
                "frames":[{"type":"article","portraitLayoutID":"default","articleId":"budget-2026","title":{"text":"Budget passes"}}]}]}""",
            "/theater/budget-2026" to """{"id":"budget-2026","type":"article","screens":[{"id":"budget-2026",
                "frames":[{"type":"body","portraitLayoutID":"default","body":{"text":"The budget passed the Senate."}}]}]}"""
        )

        /** The app's host, on this machine. */
        val appHost = MELocalHost(served)
    }
}
