/*
 * Runs a caller block against a guarded observer on each subscribe, so values the block emits stop
 * reaching the real observer once the returned composite is disposed.
 */
package operators

import app.observable.Disposable
import app.observable.Observable
import app.observable.Observer
import app.observable.addTo
import app.observable.impl.CompositeDisposable

class CreateObservable(
    private val block: Observer.() -> Disposable
) : Observable {
    override fun subscribe(observer: Observer): Disposable =
        CompositeDisposable().also { parent ->
            val guarded = GuardedObserver(observer, parent)
            // The block's own disposable joins the parent, so disposing the parent also tears down
            // whatever the block set up.
            block(guarded).addTo(container = parent)
        }

    class GuardedObserver(
        private val downstream: Observer,
        private val disposable: Disposable
    ) : Observer {
        override fun onNext(value: Any) {
            if (disposable.isDisposed) return
            downstream.onNext(value)
        }
    }
}
