/*
 * Forwards at most count values: each subscriber gets its own counter, and the value that reaches
 * the limit disposes the shared composite, cancelling the source, before that value is still
 * delivered.
 */
package operators

import app.observable.Disposable
import app.observable.Observable
import app.observable.Observer
import app.observable.addTo
import app.observable.impl.CompositeDisposable

class TakeObservable(
    private val source: Observable,
    private val count: Int
) : Observable {

    override fun subscribe(observer: Observer): Disposable {
        val disposable = CompositeDisposable()
        val guarded = TakeObserver(observer, count, disposable)
        source.subscribe(guarded).addTo(container = disposable)
        return disposable
    }

    class TakeObserver(
        private val downstream: Observer,
        private val limit: Int,
        private val disposable: Disposable
    ) : Observer {

        private var seen = 0

        override fun onNext(value: Any) {
            if (disposable.isDisposed) return
            seen += 1
            // A limit of 3 delivers the first three values and disposes on the third; later values
            // are stopped by the isDisposed check above.
            if (seen >= limit) {
                disposable.dispose()
            }
            downstream.onNext(value)
        }
    }
}
