/*
 * Supplies DownloadWorker instances that all share one FileRepository, and reports the worker's
 * canonical class name. getCanonicalName throws IllegalStateException when the class has no
 * canonical name.
 */
package com.sylavel.newskit.downloads.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.sylavel.newskit.data.repository.repositories.FileRepository
import com.sylavel.newskit.downloads.provider.WorkerProvider

class DownloadWorkerProvider(private val fileRepository: FileRepository) : WorkerProvider {

    override fun provide(appContext: Context, workerParameters: WorkerParameters): ListenableWorker =
            DownloadWorker(appContext, workerParameters, fileRepository)

    override fun getCanonicalName() = DownloadWorker::class.java.canonicalName ?: throw IllegalStateException()
}
