/*
 * Container whose `add`, `remove` and `dispose` calls on the wrapped container are all submitted
 * to one scheduler, rather than run on the calling thread. `isDisposed` is tracked locally and
 * becomes true as soon as `dispose` is called, before the scheduled container disposal runs.
 */
package app.observable.impl

import app.observable.Disposable
import app.observable.DisposableContainer
import app.util2.Scheduler
import java.util.concurrent.atomic.AtomicBoolean

class ScheduledDisposable(private val disposeOn: Scheduler, private val container: DisposableContainer): DisposableContainer {
    constructor(disposeOn: Scheduler) : this(disposeOn, CompositeDisposable())

    private val disposed = AtomicBoolean(false)

    override fun add(disposable: Disposable) {
        disposeOn.execute { container.add(disposable) }
    }

    override fun remove(disposable: Disposable) {
        disposeOn.execute { container.remove(disposable) }
    }

    override fun dispose() {
        // `compareAndSet` lets only the first `dispose` call schedule the container disposal.
        // Repeated or concurrent calls do nothing.
        if (disposed.compareAndSet(false, true)) {
            disposeOn.execute { container.dispose() }
        }
    }

    override val isDisposed: Boolean
        get() = disposed.get()
}
