/*
 * Runs the source subscription as a scheduler task, so subscribe returns a ScheduledDisposable
 * before the source is actually subscribed.
 */
package operators

import app.observable.Disposable
import app.observable.Observable
import app.observable.Observer
import app.observable.addTo
import app.observable.impl.ScheduledDisposable
import app.util2.Scheduler

class SubscribeOnObservable(
    private val source: Observable,
    private val scheduler: Scheduler
) : Observable {

    private fun subscribeSource(
        observer: Observer,
        disposable: ScheduledDisposable
    ) {
        // The source's disposable joins the ScheduledDisposable only when this task runs.
        source.subscribe(observer).addTo(container = disposable)
    }

    override fun subscribe(observer: Observer): Disposable {
        val disposable = ScheduledDisposable(scheduler)
        scheduler.execute {
            subscribeSource(observer, disposable)
        }
        return disposable
    }
}
