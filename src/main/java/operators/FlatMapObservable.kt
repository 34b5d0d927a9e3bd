/*
 * Maps each source value to an inner observable and subscribes the downstream observer to it
 * directly, so values from all active inner observables interleave downstream.
 */
package operators

import app.observable.Disposable
import app.observable.DisposableContainer
import app.observable.Observable
import app.observable.Observer
import app.observable.addTo
import app.observable.impl.CompositeDisposable

class FlatMapObservable(
    private val source: Observable,
    private val transform: (Any) -> Observable
) : Observable {
    override fun subscribe(observer: Observer): Disposable {
        val container = CompositeDisposable()
        val flatMap = FlatMapObserver(observer, transform, container)
        // The source subscription and every inner subscription share one container, so disposing
        // the returned disposable cancels all of them.
        source.subscribe(flatMap).addTo(container)
        return container
    }

    class FlatMapObserver(
        private val downstream: Observer,
        private val transform: (Any) -> Observable,
        private val container: DisposableContainer
    ) : Observer {
        override fun onNext(value: Any) {
            transform(value).subscribe(downstream).addTo(container)
        }
    }
}
