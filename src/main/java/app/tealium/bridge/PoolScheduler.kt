/*
 * Scheduler over a scheduled executor, by default a pool of threadCount threads, that queues every
 * task even when called from a pool thread.
 */
package app.tealium.bridge

import app.observable.Disposable
import app.observable.impl.DisposableRunnable
import app.util2.Scheduler
import app.util2.TimeFrame
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * A [Scheduler] that uses a [ScheduledExecutorService].
 */
class PoolScheduler(
    private val executor: ScheduledExecutorService
) : Scheduler {
    constructor(threadCount: Int) : this(Executors.newScheduledThreadPool(threadCount))

    override fun schedule(delay: TimeFrame, runnable: Runnable): Disposable {
        // The same wrapper is what the executor runs and what the caller gets back as its
        // Disposable handle.
        val task = DisposableRunnable(runnable)
        executor.schedule(task, delay.amount, delay.unit)
        return task
    }

    override fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }
}
