/*
 * Applies the transform to each source value and forwards only non-null results, so the transform
 * doubles as a filter.
 */
package operators

import app.observable.Disposable
import app.observable.Observable
import app.observable.Observer

class MapNotNullObservable(
    private val source: Observable,
    private val transform: (Any) -> Any?
) : Observable {

    override fun subscribe(observer: Observer): Disposable {
        val mapper = MapNotNullObserver(observer, transform)
        return source.subscribe(mapper)
    }

    class MapNotNullObserver(
        private val downstream: Observer,
        private val transform: (Any) -> Any?
    ) : Observer {

        override fun onNext(value: Any) {
            // A null result drops the value; for example, returning null for odd numbers turns 1,
            // 2, 3, 4 into 2, 4.
            transform(value)?.let(downstream::onNext)
        }
    }
}
