/*
 * Subscription source that delivers only the first value of an observable, on the given scheduler.
 * The public constructor builds that single-item chain once. The private one stores it, and every
 * `subscribe` forwards to the stored chain.
 */
package app.observable.impl

import app.observable.Disposable
import app.observable.Observable
import app.observable.Observable2
import app.observable.Observer
import app.observable.Subscribable
import app.util2.Scheduler

class ObserveOnSource private constructor(private val source: Subscribable) : Observable2,
    Subscribable {
    /**
     * `take(1)` comes before `observeOn`, so only one value is handed to the scheduler.
     */
    constructor(observable: Observable, scheduler: Scheduler) : this(observable.take(1).observeOn(scheduler))

    override fun subscribe(observer: Observer): Disposable {
        return source.subscribe(observer)
    }
}
