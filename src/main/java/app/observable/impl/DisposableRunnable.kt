/*
 * Wraps a `Runnable` so that it becomes a no-op once disposed. Disposing does not stop a run that
 * has already started.
 */
package app.observable.impl

class DisposableRunnable(private val wrappedRunnable: Runnable) : AbstractDisposable(), Runnable {
    override fun run() {
        if (isDisposed) {
            return
        }
        wrappedRunnable.run()
    }
}
