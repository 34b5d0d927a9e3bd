/*
 * Scheduler that posts work to an Android Handler on a given Looper, the main looper by default,
 * and runs it inline when already on that looper's thread.
 */
package app.tealium.bridge

import android.os.Handler
import android.os.Looper
import app.observable.Disposable
import app.observable.impl.DisposableRunnable
import app.util2.Scheduler
import app.util2.TimeFrame

class HandlerScheduler(
    private val looper: Looper = Looper.getMainLooper(),
    private val handler: Handler = Handler(looper)
) : Scheduler {

    private val isOnLooperThread: Boolean
        get() = Looper.myLooper() == looper

    override fun schedule(delay: TimeFrame, runnable: Runnable): Disposable {
        val task = DisposableRunnable(runnable)
        // Handler delays are in milliseconds, so the amount is converted with its unit, e.g. 2
        // SECONDS becomes 2000.
        val millis = delay.unit.toMillis(delay.amount)
        handler.postDelayed(task, millis)
        return task
    }

    override fun execute(runnable: Runnable) {
        if (isOnLooperThread) runnable.run()
        else handler.post(runnable)
    }
}
