/*
 * Wraps each subscriber in a MapObserver that passes every source value through the transform and
 * forwards the result, one output per input, in the source's order.
 */
package operators

import app.observable.Disposable
import app.observable.Observable
import app.observable.Observer

class MapObservable(
    private val source: Observable,
    private val transform: (Any) -> Any
) : Observable {

    override fun subscribe(observer: Observer): Disposable {
        val mapper = MapObserver(observer, transform)
        return source.subscribe(mapper)
    }

    class MapObserver(
        private val downstream: Observer,
        private val transform: (Any) -> Any
    ) : Observer {

        override fun onNext(value: Any) {
            val transformed = transform(value)
            downstream.onNext(transformed)
        }
    }
}
