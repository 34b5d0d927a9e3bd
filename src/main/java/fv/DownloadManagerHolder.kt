/*
 * Lazily builds and keeps one database provider, one download cache and one download manager for
 * the whole process. Each is null until first asked for and then reused; getDownloadManager goes
 * through the other getters, so the manager writes into the very cache that getCache hands the
 * player. All getters are synchronized on this object, and ExoPlayer's SimpleCache allows only one
 * instance per folder, so two concurrent first calls must not both build one.
 */
package fv

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import java.util.concurrent.Executors

/**
 * The one podcast download manager and the cache it downloads into, shared by the download service,
 * the download buttons and the player service (which plays downloaded episodes from the cache).
 */
object DownloadManagerHolder {
    /**
     * Under the app's private files directory, so downloads remain until the app's data is
     * removed.
     */
    private const val DOWNLOAD_DIRECTORY = "podcast_downloads"

    private var databaseProvider: StandaloneDatabaseProvider? = null
    private var cache: Cache? = null
    private var downloadManager: DownloadManager? = null

    /**
     * Called from within the synchronized getters; the lock is re-entrant, so nesting is allowed.
     */
    @Synchronized
    private fun getDatabaseProvider(context: Context): StandaloneDatabaseProvider =
        databaseProvider ?: StandaloneDatabaseProvider(context.applicationContext).also { databaseProvider = it }

    /**
     * NoOpCacheEvictor never removes content for space, so downloaded episodes stay until deleted
     * explicitly.
     */
    @JvmStatic
    @Synchronized
    fun getCache(context: Context): Cache =
        cache ?: SimpleCache(
            File(context.applicationContext.filesDir, DOWNLOAD_DIRECTORY),
            NoOpCacheEvictor(),
            getDatabaseProvider(context)
        ).also { cache = it }

    /**
     * At most two downloads run at once, on the fixed pool passed here.
     */
    @JvmStatic
    @Synchronized
    fun getDownloadManager(context: Context): DownloadManager =
        downloadManager ?: DownloadManager(
            context.applicationContext,
            getDatabaseProvider(context),
            getCache(context),
            DefaultHttpDataSource.Factory(),
            Executors.newFixedThreadPool(2)
        ).also { downloadManager = it }
}
