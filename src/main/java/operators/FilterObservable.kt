/*
 * Wraps each subscriber in a FilterObserver that forwards a source value only when the predicate
 * returns true, and returns the source's own disposable.
 */
package operators

import app.observable.Disposable
import app.observable.Observable
import app.observable.Observer

class FilterObservable(
    private val source: Observable,
    private val predicate: (Any) -> Boolean
) : Observable {
    override fun subscribe(observer: Observer): Disposable {
        val filter = FilterObserver(observer, predicate)
        return source.subscribe(filter)
    }

    class FilterObserver(
        private val downstream: Observer,
        private val predicate: (Any) -> Boolean
    ) : Observer {

        override fun onNext(value: Any) {
            // Values the predicate rejects are dropped without any signal downstream.
            if (predicate(value)) downstream.onNext(value)
        }
    }
}
