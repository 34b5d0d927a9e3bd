/*
 * Schedules one-time download work in WorkManager under a unique name and turns that name's work
 * states into a DownloadStatus. schedule builds the request from the constraint and back-off
 * providers, getStatusLiveData passes every WorkInfo list through mapTaskStatus, and cancelWork
 * cancels the same name.
 */
package com.sylavel.newskit.downloads.scheduling

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.sylavel.newskit.downloads.backoff.WorkBackOffProvider
import com.sylavel.newskit.downloads.constraints.WorkConstraintsProvider
import com.sylavel.newskit.downloads.work.DownloadWorker

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

open class DownloadsSchedulerImpl(
    private val workManager: WorkManager,
    private val constraintsProvider: WorkConstraintsProvider,
    private val backOffProvider: WorkBackOffProvider
) : DownloadsScheduler {

    override fun getStatusLiveData(uniqueWorkName: String): LiveData<DownloadStatus> {
        // Each emission is the whole list of WorkInfo entries for the name, possibly empty, and is
        // converted again on every change.
        return workManager.getWorkInfosForUniqueWorkLiveData(uniqueWorkName).map(::mapTaskStatus)
    }

    override fun schedule(uniqueWorkName: String, url: String) {
        // The back-off provider returns a destructurable triple of policy, delay and unit; delay
        // is widened to Long for the builder.
        val (policy, delay, unit) = backOffProvider.provideDownloadBackOff()
        val workRequest = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
            .setConstraints(constraintsProvider.provideDownloadConstraints())
            .setInputData(Data.Builder().putString("ARGS_URL", url).build())
            .setInitialDelay(0, TimeUnit.MILLISECONDS)
            .setBackoffCriteria(policy, delay.toLong(), unit)
            .addTag(url)
            .build()

        // REPLACE cancels work already enqueued or running under this name before enqueuing the
        // new request.
        workManager.enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.REPLACE, workRequest)
    }

    // Suspends until the cancel operation reports success.
    override suspend fun cancelWork(uniqueWorkName: String) {
        val stateLiveData = workManager.cancelUniqueWork(uniqueWorkName).state
        stateLiveData.asFlow().filter { it is Operation.State.SUCCESS }.first()
    }

    /**
     * States are checked in priority order: a running entry wins, then a failed one, then any
     * blocked, enqueued or cancelled entry, and Succeeded needs all entries succeeded; for example
     * [SUCCEEDED, ENQUEUED] maps to Pending.Enqueued.
     */
    open fun mapTaskStatus(workInfo: List<WorkInfo>): DownloadStatus {
        return if (workInfo.isEmpty()) {
            DownloadStatus.Empty
        } else {
            val runningState = workInfo.firstOrNull { it.state == WorkInfo.State.RUNNING }
            when {
                runningState != null -> {
                    // Keys missing from the progress data default to zero.
                    val progress = runningState.progress.getFloat("PROGRESS", 0f)
                    val size = runningState.progress.getLong("SIZE", 0)
                    val loaded = runningState.progress.getLong("LOADED", 0)
                    DownloadStatus.Running(progress, size, loaded)
                }
                workInfo.firstOrNull { it.state == WorkInfo.State.FAILED } != null -> {
                    val failed = workInfo.firstOrNull { it.state == WorkInfo.State.FAILED }
                    val error = failed!!.outputData.getString("ERROR")
                    // Only the exact NO SPACE string gets its own status; any other value, null
                    // included, is carried in Failed.
                    if (error == "NO SPACE") {
                        DownloadStatus.Finished.NotEnoughSpace
                    } else {
                        DownloadStatus.Finished.Failed(error)
                    }
                }
                workInfo.any { it.state == WorkInfo.State.BLOCKED } -> DownloadStatus.Pending.Blocked
                workInfo.any { it.state == WorkInfo.State.ENQUEUED } -> DownloadStatus.Pending.Enqueued
                workInfo.any { it.state == WorkInfo.State.CANCELLED } -> DownloadStatus.Finished.Canceled
                workInfo.all { it.state == WorkInfo.State.SUCCEEDED } -> DownloadStatus.Finished.Succeeded
                else -> throw UnsupportedOperationException("Unsupported WorkInfo $workInfo")
            }
        }
    }
}
