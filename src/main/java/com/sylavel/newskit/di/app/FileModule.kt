/*
 * Dagger module that builds the media file stack and the download scheduling around it. A
 * "remotemedia" folder under the app's files directory backs a LocalFileStorageProvider. That
 * provider and the same folder feed a PersistenceManager, which FileRepositoryImpl combines with
 * the memory cache, network, parser and clock. Downloads go through WorkManager, set up with
 * constraint and back-off providers, while DownloadsHelperImpl keeps work names in shared
 * preferences. FileManagerImpl takes a repository, the scheduler and the helper and gives callers
 * one entry point. The same qualified repository also goes into the set of WorkerProvider
 * instances.
 */
package com.sylavel.newskit.di.app

import android.app.Application
import androidx.work.WorkManager
import com.news.screens.preferences.RxSharedPreferences
import com.news.screens.repository.cache.MemoryCache
import com.news.screens.repository.network.Network
import com.news.screens.repository.persistence.LocalFileStorageProvider
import com.news.screens.repository.persistence.PersistenceManager
import com.news.screens.repository.persistence.StatFsProvider
import com.news.screens.repository.persistence.StorageProvider
import com.news.screens.repository.persistence.domain.DomainKeyProvider
import com.news.screens.util.config.ConfigProvider
import com.news.screens.util.time.TimeProvider
import com.sylavel.newskit.NKAppConfig
import com.sylavel.newskit.brightcove.di.NewsKit
import com.sylavel.newskit.data.repository.parse.parsers.SavedFileParser
import com.sylavel.newskit.data.repository.repositories.FileRepository
import com.sylavel.newskit.data.repository.repositories.FileRepositoryImpl
import com.sylavel.newskit.downloads.backoff.WorkBackOffProvider
import com.sylavel.newskit.downloads.backoff.WorkBackOffProviderImpl
import com.sylavel.newskit.downloads.constraints.WorkConstraintsProvider
import com.sylavel.newskit.downloads.constraints.WorkConstraintsProviderImpl
import com.sylavel.newskit.downloads.provider.WorkerProvider
import com.sylavel.newskit.downloads.scheduling.DownloadsHelper
import com.sylavel.newskit.downloads.scheduling.DownloadsHelperImpl
import com.sylavel.newskit.downloads.scheduling.DownloadsScheduler
import com.sylavel.newskit.downloads.scheduling.DownloadsSchedulerImpl
import com.sylavel.newskit.downloads.work.DownloadWorkerProvider
import com.sylavel.newskit.file.FileManager
import com.sylavel.newskit.file.FileManagerImpl
import com.sylavel.newskit.util.identifier.IdentifierProvider
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import java.io.File
import javax.inject.Named
import javax.inject.Singleton
import timber.log.Timber

@Module
class FileModule {

    /**
     * Singleton, so the folder check runs once per component. If mkdirs fails, the error is only
     * logged and the File is still returned, so later users may get a path that does not exist.
     */
    @Named("media_repository")
    @Singleton
    @Provides
    fun provideMediaDir(application: Application): File =
        File(application.filesDir, "remotemedia").also {
            // The exists check comes first because mkdirs returns false for a folder that is
            // already there. Without it, every start after the first would log a false error.
            if (!it.exists() && !it.mkdirs()) {
                Timber.e("Failed to create '${it.absolutePath}'")
            }
        }

    /**
     * Storage rooted at the same named folder as the persistence manager below, with keys taken
     * from the shared DomainKeyProvider.
     */
    @Named("media_repository")
    @Singleton
    @Provides
    fun provideMediaStorageProvider(
        @Named("media_repository") fileCacheDirectory: File,
        domainKeyProvider: DomainKeyProvider
    ): StorageProvider =
        LocalFileStorageProvider(
            fileCacheDirectory,
            domainKeyProvider
        )

    /**
     * The storage provider and the folder are passed separately, though both come from the same
     * named bindings, so they point at the same location.
     */
    @Named("media_repository")
    @Singleton
    @Provides
    fun provideMediaPersistenceManager(
        @Named("media_repository") storageProvider: StorageProvider,
        @Named("media_repository") fileCacheDirectory: File,
        statFsProvider: StatFsProvider,
        domainKeyProvider: DomainKeyProvider
    ): PersistenceManager =
        PersistenceManager(
            storageProvider,
            fileCacheDirectory,
            statFsProvider,
            domainKeyProvider
        )

    /**
     * Only defaultRepositoryDomain is read from ConfigProvider. It is read once, when this
     * singleton is built.
     */
    @NewsKit
    @Singleton
    @Provides
    fun provideMediaFileRepository(
        appConfig: NKAppConfig,
        memoryCache: MemoryCache,
        network: Network,
        parser: SavedFileParser,
        @Named("media_repository") persistenceManager: PersistenceManager,
        timeProvider: TimeProvider,
        configProvider: ConfigProvider
    ): FileRepository =
        FileRepositoryImpl(
            appConfig,
            memoryCache,
            network,
            parser,
            persistenceManager,
            timeProvider,
            configProvider.defaultRepositoryDomain
        )

    /**
     * The repository is taken by its "media_repository" name, alongside the app-wide scheduler and
     * helper bindings.
     */
    @NewsKit
    @Singleton
    @Provides
    fun providesMediaFileManager(
        @Named("media_repository") fileRepository: FileRepository,
        downloadsScheduler: DownloadsScheduler,
        downloadsHelper: DownloadsHelper
    ): FileManager =
        FileManagerImpl(
            fileRepository,
            downloadsScheduler,
            downloadsHelper
        )

    /**
     * WorkManager.getInstance needs WorkManager to be initialised before this is first injected.
     */
    @Singleton
    @Provides
    fun providesWorkManager(application: Application): WorkManager = WorkManager.getInstance(application)


    /**
     * Not scoped, so every time the WorkerProvider set is built it gets a new
     * DownloadWorkerProvider wrapping the named repository.
     */
    @IntoSet
    @Provides
    fun provideDownloadWorkerProvider(@Named("media_repository") fileRepository: FileRepository): WorkerProvider =
        DownloadWorkerProvider(fileRepository)

    /**
     * Stateless, so one shared instance is enough.
     */
    @NewsKit
    @Singleton
    @Provides
    fun provideWorkConstraintsProvider(): WorkConstraintsProvider = WorkConstraintsProviderImpl()

    @NewsKit
    @Singleton
    @Provides
    fun provideWorkBackOffProvider(): WorkBackOffProvider = WorkBackOffProviderImpl()

    /**
     * The scheduler gets WorkManager and the two policy providers, so each request it enqueues can
     * use the shared constraints and back-off.
     */
    @NewsKit
    @Singleton
    @Provides
    fun providesDownloadsScheduler(
        workManager: WorkManager,
        workConstraintsProvider: WorkConstraintsProvider,
        workBackOffProvider: WorkBackOffProvider
    ): DownloadsScheduler =
        DownloadsSchedulerImpl(
            workManager,
            workConstraintsProvider,
            workBackOffProvider
        )

    /**
     * The helper stores work names in preferences and makes new ones with IdentifierProvider.
     */
    @NewsKit
    @Singleton
    @Provides
    fun providesDownloadsHelper(rxSharedPreferences: RxSharedPreferences, identifierProvider: IdentifierProvider): DownloadsHelper =
        DownloadsHelperImpl(rxSharedPreferences, identifierProvider)

}
