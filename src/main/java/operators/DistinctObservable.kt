/*
 * Forwards a value only when the caller's equals reports that it differs from the last forwarded
 * value; each subscriber gets its own DistinctObserver and so its own memory of that value.
 */
package operators

import app.observable.Disposable
import app.observable.Observable
import app.observable.Observer

class DistinctObservable(
    private val source: Observable,
    private val equals: (Any, Any) -> Boolean
) : Observable {
    override fun subscribe(observer: Observer): Disposable {
        val distinct = DistinctObserver(observer, equals)
        return source.subscribe(distinct)
    }

    class DistinctObserver(
        private val downstream: Observer,
        private val equals: (Any, Any) -> Boolean
    ) : Observer {
        /**
         * Null until the first value, so the first value always passes; for example, 1, 1, 2, 1
         * forwards 1, 2, 1.
         */
        private var lastValue: Any? = null

        override fun onNext(value: Any) {
            val last = lastValue
            if (last == null || equals(last, value).not()) {
                lastValue = value
                downstream.onNext(value)
            }
        }
    }
}
