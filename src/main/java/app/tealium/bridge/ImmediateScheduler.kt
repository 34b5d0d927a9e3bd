/*
 * Scheduler that runs every task synchronously on the calling thread.
 */
package app.tealium.bridge

import app.observable.Disposable
import app.observable.Disposables
import app.util2.Scheduler
import app.util2.TimeFrame

class ImmediateScheduler : Scheduler {

    /**
     * The delay is ignored; the runnable has finished before schedule returns.
     */
    override fun schedule(delay: TimeFrame, runnable: Runnable): Disposable {
        return runImmediately(runnable)
    }

    /**
     * Runs the specified [runnable] immediately and returns a [Disposable].
     */
    fun runImmediately(runnable: Runnable): Disposable {
        runnable.run()
        // Nothing stays pending after run(), so the empty Disposable serves as the handle.
        return Disposables.empty()
    }

    override fun execute(runnable: Runnable) {
        runnable.run()
    }
}
