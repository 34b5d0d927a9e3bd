/*
 * Scheduler backed by a scheduled executor, single-threaded by default, whose thread factory
 * records the thread it creates, so execute() runs work inline when it is already on that thread
 * and queues it otherwise.
 */
package app.tealium.bridge

import app.observable.Disposable
import app.observable.impl.DisposableRunnable
import app.util2.Scheduler
import app.util2.TimeFrame
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory

class ExecutorScheduler(
    private val threadFactory: ThreadNameFactory? = ThreadNameFactory("tealium"),
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(threadFactory)
) : Scheduler {

    constructor(threadName: String) : this(ThreadNameFactory(threadName))

    /**
     * False when no factory is given or the factory has not yet made a thread, so in those cases
     * execute() always queues.
     */
    private val isOnExecutorThread: Boolean
        get() = threadFactory?.let{ it.thread == Thread.currentThread() } ?: false

    override fun schedule(delay: TimeFrame, runnable: Runnable): Disposable {
        val task = DisposableRunnable(runnable)
        executor.schedule(task, delay.amount, delay.unit)
        return task
    }

    override fun execute(runnable: Runnable) {
        if (isOnExecutorThread) runnable.run()
        else executor.execute(runnable)
    }

    class ThreadNameFactory(private val threadName: String) : ThreadFactory {
        var thread: Thread? = null
            private set

        /**
         * Each new thread overwrites thread, so it holds the most recently created one.
         */
        override fun newThread(r: Runnable?) = Thread(r, threadName).also { thread = it }
    }
}
