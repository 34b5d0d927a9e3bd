/*
 * Provides the app's storage objects: the persistence manager, the in-memory cache and the OkHttp
 * disk caches, plus the directories they live in. The HTTP cache directory is the parent of the
 * file cache directory, so persistence files end up on external cache storage when it exists. Each
 * directory provider creates its folder on first use. If mkdirs fails, it logs the failure and
 * still returns the path. All bindings are singletons, so each directory is resolved and created
 * once per component.
 */
package com.news.screens.di.app

import android.app.Application

import com.news.screens.SKAppConfig
import com.news.screens.repository.cache.LRUMemoryCache
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.repository.persistence.StatFsProvider
import com.news.screens.repository.persistence.StorageProvider
import com.news.screens.repository.persistence.domain.DomainKeyProvider
import com.news.screens.util.time.TimeProvider

import dagger.Module
import dagger.Provides

import java.io.File

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.Cache

import timber.log.Timber

@Module
class DataModule {

    @Provides
    @Singleton
    fun providePersistenceManager(
        storageProvider: StorageProvider,
        @Named("file-cache") fileCacheDirectory: File,
        statFsProvider: StatFsProvider,
        domainKeyProvider: DomainKeyProvider
    ): PersistenceManager {
        return PersistenceManager(
            storageProvider = storageProvider,
            fileCacheDirectory = fileCacheDirectory,
            statFsProvider = statFsProvider,
            domainKeyProvider = domainKeyProvider
        )
    }

    @Provides
    @Singleton
    fun provideMemoryCache(appConfig: SKAppConfig, timeProvider: TimeProvider):
            MemoryCache {
        // Sized by SKAppConfig.memoryCacheSize. The time source is the TimeProvider binding, which
        // SKUtilsModule supplies as TimeProviderImpl.
        return LRUMemoryCache(appConfig.memoryCacheSize, timeProvider)
    }


    @Provides
    @Singleton
    fun provideHttpCache(@Named("http-cache") cacheDir: File): Cache {
        // 50 * 1024 * 1024 bytes is a 50 MiB limit on this unqualified cache. The default, frame
        // and image-downloader clients in NetworkModule all share it.
        return Cache(cacheDir, 50 * 1024 * 1024)
    }

    @Provides
    @Named("http-cache")
    @Singleton
    fun provideHttpCacheDir(app: Application): File {
        // externalCacheDir is null when external storage is unavailable, so the internal cacheDir
        // is used instead.
        val httpCacheDir = File(app.externalCacheDir ?: app.cacheDir, "nc-http-cache")

        // mkdirs runs only when the folder is missing. A failure is only logged, and the path is
        // returned anyway.
        if (!httpCacheDir.exists() && !httpCacheDir.mkdirs()) {
            Timber.e("Failed to create '${httpCacheDir.absolutePath}'")
        }

        return httpCacheDir
    }

    @Provides
    @Named("repository-cache")
    @Singleton
    fun provideRepositoryCacheDir(application: Application): File {
        // Kept under filesDir rather than a cache directory, so the system does not clear it when
        // it trims cache space.
        val repositoryCacheDir = File(application.filesDir, "mppcache")

        if (!repositoryCacheDir.exists() && !repositoryCacheDir.mkdirs()) {
            Timber.e("Failed to create '${repositoryCacheDir.absolutePath}'")
        }

        return repositoryCacheDir
    }

    @Named("file-cache")
    @Provides
    @Singleton
    fun providesFileCacheDir(@Named("http-cache") cacheDir: File): File {
        // Nested inside the HTTP cache directory, so it follows that directory's choice between
        // external and internal storage.
        val fileCacheDir = File(cacheDir, "file-cache")

        if (!fileCacheDir.exists() && !fileCacheDir.mkdirs()) {
            Timber.e("Failed to create '${fileCacheDir.absolutePath}'")
        }

        return fileCacheDir
    }

    @Provides
    @Singleton
    fun provideStatFsProvider(): StatFsProvider {
        return StatFsProvider()
    }

    @Provides
    @Named("secondaryCache")
    @Singleton
    fun provideHttpCacheSecondary(app: Application): Cache {
        // Always on the internal cacheDir and in its own folder, so it never shares a directory
        // with the primary HTTP cache.
        val httpCacheDir = File(app.cacheDir, "nc-http-cache-secondary")

        if (!httpCacheDir.exists() && !httpCacheDir.mkdirs()) {
            Timber.e("Failed to create '${httpCacheDir.absolutePath}'")
        }

        // Make secondary cache 1/50th the size
        return Cache(httpCacheDir, 1 * 1024 * 1024)
    }
}
