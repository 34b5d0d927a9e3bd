/*
 * Runs one URL download as a WorkManager RxWorker through FileRepository, publishing throttled
 * progress and turning failures into result data. createWork reads the URL from input data and
 * first subscribes a throttled pipeline on publisher. It then starts networkFetch, whose progress
 * callback pushes (size, done) pairs into that publisher, and each throttled pair becomes progress
 * Data. The progress subscription is disposed on success, on error and in onStopped. Errors
 * without a known type call removeAndDeleteFile for the URL and request a retry.
 */
package com.sylavel.newskit.downloads.work

import android.content.Context
import androidx.work.Data
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.news.screens.errors.filesystem.NotEnoughSpaceException
import com.news.screens.errors.network.ResponseWithoutBodyException
import com.sylavel.newskit.data.repository.repositories.FileRepository
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import timber.log.Timber

open class DownloadWorker(appContext: Context,
                          workerParams: WorkerParameters,
                          private val fileRepository: FileRepository) : RxWorker(appContext, workerParams) {

    companion object {
        /**
         * Window in milliseconds for throttleLast: only the newest pair in each 300 ms window
         * becomes a progress update.
         */
        const val DEFAULT_PROGRESS_DELAY = 300L

        const val ARGS_URL = "ARGS_URL"

        const val ARGS_PROGRESS = "PROGRESS"
        const val ARGS_SIZE = "SIZE"
        const val ARGS_LOADED = "LOADED"

        const val ARGS_ERROR = "ERROR"

        const val NO_BODY_TAG = "NO BODY"
        const val NO_SPACE_TAG = "NO SPACE"
    }

    /**
     * PublishSubject does not replay, so the throttled subscription in createWork must exist
     * before networkFetch starts, or early progress pairs are dropped.
     */
    protected val publisher: Subject<Pair<Long, Long>> = PublishSubject.create()

    /**
     * Lazy, so the first read of inputData happens in createWork or, if the work stops first, in
     * onStopped.
     */
    protected val url: String? by lazy {
        inputData.getString(ARGS_URL)
    }

    protected var progressDisposable: Disposable? = null

    override fun createWork(): Single<Result> {
        // A null or blank URL fails at once with an error message and never reaches the fetch,
        // which is what makes the url!! calls below non-null.
        if (url.isNullOrBlank()) {
            return Single.just(Result.failure(Data.Builder()
                    .putString(ARGS_ERROR, "Empty url")
                    .build()))
        }
        val scheduler = Schedulers.computation()
        // The empty error handlers swallow failures from both the stream and
        // setCompletableProgress, so progress reporting can never fail the download.
        progressDisposable = publisher
                .throttleLast(getProgressDelayMillis(), TimeUnit.MILLISECONDS, scheduler)
                .observeOn(scheduler)
                .subscribe({ progress ->
                    setCompletableProgress(createProgressData(progress.first, progress.second)).subscribe({}, {})
                }, {})
        // The isStopped lambda hands the worker's live stop flag to the repository, and onProgress
        // feeds the publisher.
        return fileRepository
                .networkFetch(url!!, null, true, true,
                        isStopped = { isStopped },
                        onProgress = { size, done -> publisher.onNext(Pair(size, done)) })
                .singleOrError()
                .map {
                    progressDisposable?.dispose()
                    Result.success()
                }
                .onErrorReturn { error ->
                    progressDisposable?.dispose()
                    // Missing-body and low-space errors end the work for good with a tag under
                    // ARGS_ERROR; every other error is retried.
                    when (error) {
                        is ResponseWithoutBodyException -> Result.failure(Data.Builder()
                                .putString(ARGS_ERROR, NO_BODY_TAG)
                                .build())
                        is NotEnoughSpaceException -> Result.failure(Data.Builder()
                                .putString(ARGS_ERROR, NO_SPACE_TAG)
                                .build())
                        else -> {
                            Timber.e("Downloading $url will be re-executed due to ${error.message}")
                            // Calls removeAndDeleteFile for the URL before asking for a retry.
                            fileRepository.removeAndDeleteFile(url!!)
                            Result.retry()
                        }
                    }
                }
    }

    override fun onStopped() {
        super.onStopped()
        // Stops progress updates before calling removeAndDeleteFile for the URL.
        progressDisposable?.dispose()
        url?.let {
            fileRepository.removeAndDeleteFile(it)
        }
    }

    open fun createProgressData(size: Long, done: Long): Data =
            Data.Builder().apply {
                // A done value of -1 is treated as fully loaded
                val loaded = if (done == -1L) size else done
                // Example: size 200 and done 50 give 25.0; done -1 gives loaded 200 and 100.0. A
                // size of 0 gives NaN or Infinity, because float division does not throw.
                putFloat(ARGS_PROGRESS, (loaded * 100f / size))
                putLong(ARGS_SIZE, size)
                putLong(ARGS_LOADED, loaded)
            }.build()

    /**
     * Subclasses can override this to change the throttle window.
     */
    protected open fun getProgressDelayMillis() = DEFAULT_PROGRESS_DELAY
}
