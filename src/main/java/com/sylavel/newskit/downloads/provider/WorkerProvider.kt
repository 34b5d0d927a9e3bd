package com.sylavel.newskit.downloads.provider

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Builds one kind of worker; WorkerFactoryImpl picks the provider whose canonical name matches the
 * worker class WorkManager asks for.
 */
interface WorkerProvider {

    fun provide(appContext: Context, workerParameters: WorkerParameters): ListenableWorker

    fun getCanonicalName(): String
}
