package com.sylavel.newscomau.app.utils

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.news.metroreel.MEApp
import com.sun.net.httpserver.HttpServer
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.Executors
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

/**
 * ME: downloading a podcast episode schedules WorkManager work; run through the worker factory
 * the app hands WorkManager, it fetches the file from a server on this machine into the app's media
 * store, so the episode then counts as downloaded and plays offline.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MEApp::class)
class MEMediaDownloadTest {
    private val audio = ByteArray(2048) { it.toByte() }
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/ep1.mp3") { exchange ->
            exchange.sendResponseHeaders(200, audio.size.toLong())
            exchange.responseBody.use { it.write(audio) }
        }
        start()
    }
    private val background = Executors.newSingleThreadExecutor()

    @After
    fun stop() {
        server.stop(0)
        background.shutdown()
    }

    @Test
    fun aScheduledEpisodeDownloadRunsThroughTheAppsWorkerFactory() {
        val app = ApplicationProvider.getApplicationContext<MEApp>()
        // the device has room for the episode where the app keeps its files
        ShadowStatFs.registerStats(File(app.externalCacheDir ?: app.cacheDir, "nc-http-cache/file-cache"), 1000, 1000, 1000)
        val url = "http://localhost:${server.address.port}/ep1.mp3"
        val downloads = MEMediaDownloadManager(app)
        assertFalse(downloads.isDownLoaded(url))

        downloads.startDownload(MEMedia().apply { contentUrl = url })
        val workManager = WorkManager.getInstance(app)
        var scheduled: WorkInfo? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (scheduled == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            scheduled = workManager.getWorkInfosByTag(url).get().firstOrNull()
        }
        val work = scheduled!!
        assertEquals(WorkInfo.State.ENQUEUED, work.state)

        // WorkManager holds the work until the device reports a connected network, which Robolectric
        // never does: the work is run as WorkManager runs it, by the factory of the app's configuration.
        val spec = background.submit<androidx.work.impl.model.WorkSpec> {
            (workManager as WorkManagerImpl).workDatabase.workSpecDao().getWorkSpec(work.id.toString())
        }.get()!!
        val factory = workManager.configuration.workerFactory
        val noUpdate = { SettableFuture.create<Void>().apply { set(null) } }
        val parameters = WorkerParameters(
            work.id, spec.input, work.tags, WorkerParameters.RuntimeExtras(), 0, 0, background,
            EmptyCoroutineContext, WorkManagerTaskExecutor(background), factory,
            { _, _, _ -> noUpdate() }, { _, _, _ -> noUpdate() }
        )
        val worker = factory.createWorkerWithDefaultFallback(app, spec.workerClassName, parameters) as RxWorker

        assertEquals(ListenableWorker.Result.success(), worker.createWork().blockingGet())
        assertTrue(downloads.isDownLoaded(url))
    }
}
