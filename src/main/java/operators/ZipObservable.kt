/*
 * Combines the latest value of two observables: ZipObserver stores the most recent value from each
 * source and, once both have emitted, calls the combiner on every new value from either side.
 */
package operators

import app.observable.Disposable
import app.observable.Observable
import app.observable.Observer
import app.observable.addTo
import app.observable.impl.CompositeDisposable

class ZipObservable(
    private val source: Observable,
    private val other: Observable,
    private val combiner: (Any, Any) -> Any
) : Observable {

    override fun subscribe(observer: Observer): Disposable {
        return ZipObserver(observer, source, other, combiner)
            .subscribeSources()
    }

    class ZipObserver(
        private val downstream: Observer,
        private val source1: Observable,
        private val source2: Observable,
        private val combiner: (Any, Any) -> Any
    ) : Observer {

        /**
         * Null until that source first emits; the ValueHolder wrapper marks that the slot has been
         * filled.
         */
        private var firstValue: ValueHolder? = null
        private var secondValue: ValueHolder? = null
        private val subscriptions = CompositeDisposable()

        private fun emitCombined() {
            val first = firstValue
            val second = secondValue
            // For example, first emits 1, second emits 10, then first emits 2: the output is
            // combiner(1, 10), then combiner(2, 10).
            if (first != null && second != null) {
                downstream.onNext(combiner(first.value, second.value))
            }
        }

        private fun onFirstValue(value: Any) {
            firstValue = ValueHolder(value)
            emitCombined()
        }

        private fun onSecondValue(value: Any) {
            secondValue = ValueHolder(value)
            emitCombined()
        }

        /**
         * Values reach this observer only through the two method references, so direct onNext
         * calls are ignored.
         */
        override fun onNext(value: Any) = Unit

        fun subscribeSources(): Disposable {
            source1.subscribe(::onFirstValue).addTo(subscriptions)
            source2.subscribe(::onSecondValue).addTo(subscriptions)
            return subscriptions
        }
    }
}
