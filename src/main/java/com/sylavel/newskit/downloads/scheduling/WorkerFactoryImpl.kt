/*
 * Creates WorkManager workers through the injected WorkerProvider whose canonicalName equals the
 * requested class name, injecting the provider set from the application's component on the first
 * call.
 */
package com.sylavel.newskit.downloads.scheduling

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import com.sylavel.newskit.di.HasNewsKitComponent
import com.sylavel.newskit.downloads.provider.WorkerProvider

import javax.inject.Inject

open class WorkerFactoryImpl : WorkerFactory() {

    @Inject
    lateinit var providers: Set<@JvmSuppressWildcards WorkerProvider>

    protected var isInjected = false

    @Synchronized
    override fun createWorker(
        appContext: Context, workerClassName: String, workerParameters: WorkerParameters
    ): ListenableWorker = run {
        // Synchronized, so concurrent first calls inject only once.
        if (!isInjected) {
            (appContext as HasNewsKitComponent).getNewsKitComponent().inject(this@WorkerFactoryImpl)
            isInjected = true
        }
        // first throws NoSuchElementException when no provider matches.
        providers.first { it.canonicalName == workerClassName }.provide(appContext, workerParameters)
    }

}
