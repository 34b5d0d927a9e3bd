/*
 * Moves delivery of each source value onto a scheduler: every onNext queues a task that forwards
 * the value, and the composite returned from subscribe both cancels the source and silences tasks
 * that have not run yet.
 */
package operators

import app.observable.Disposable
import app.observable.Observable
import app.observable.Observer
import app.observable.addTo
import app.observable.impl.CompositeDisposable
import app.util2.Scheduler

class ObserveOnObservable(
    private val source: Observable,
    private val scheduler: Scheduler
) : Observable {

    override fun subscribe(observer: Observer): Disposable {
        val disposable = CompositeDisposable()
        val guarded = ObserveOnObserver(observer, scheduler, disposable)
        source.subscribe(guarded).addTo(container = disposable)
        return disposable
    }

    class ObserveOnObserver(
        private val downstream: Observer,
        private val scheduler: Scheduler,
        private val disposable: Disposable
    ) : Observer {

        override fun onNext(value: Any) {
            scheduler.execute {
                // Checked when the task runs, not when it was queued, so values queued before
                // dispose are dropped.
                if (disposable.isDisposed) return@execute
                downstream.onNext(value)
            }
        }
    }
}
