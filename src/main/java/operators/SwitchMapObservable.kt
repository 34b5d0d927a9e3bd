/*
 * Keeps only one inner observable live: each source value disposes the previous inner subscription
 * and subscribes downstream to the inner observable built from the new value.
 */
package operators

import app.observable.Disposable
import app.observable.DisposableContainer
import app.observable.Observable
import app.observable.Observer
import app.observable.addTo
import app.observable.impl.CompositeDisposable

class SwitchMapObservable(
    private val source: Observable,
    private val transform: (Any) -> Observable
) : Observable {
    override fun subscribe(observer: Observer): Disposable {
        val container = CompositeDisposable()
        val switchMap = SwitchMapObserver(observer, transform, container)
        source.subscribe(switchMap)
            .addTo(container = container)
        return container
    }

    class SwitchMapObserver(
        private val downstream: Observer,
        private val transform: (Any) -> Observable,
        private val container: DisposableContainer
    ) : Observer {
        /**
         * The currently active inner subscription; null until the first value arrives.
         */
        private var innerSubscription: Disposable? = null
        /**
         * Set while an onNext loop is running; together with pending, it lets re-entrant values be
         * handed to that loop instead of starting a second one.
         */
        private var emitting = false
        private var pending: ValueHolder? = null

        override fun onNext(value: Any) {
            // Re-entrant calls only store the latest value; the running loop picks it up.
            pending = ValueHolder(value)
            if (emitting) return
            emitting = true

            try {
                var next: ValueHolder? = pending
                while (next != null) {
                    pending = null

                    // The old inner is disposed and removed from the container before the new one
                    // starts, so values from the old inner stop before the new inner is
                    // subscribed.
                    innerSubscription?.let { active ->
                        active.dispose()
                        container.remove(active)
                    }

                    innerSubscription =
                        transform(next.value).subscribe(downstream)

                    next = pending
                }
                // Only the last inner subscribed by the loop is added to the container; for
                // example, values A then B arriving re-entrantly leave only B's inner registered.
                innerSubscription?.addTo(container)
            } finally {
                emitting = false
            }
        }
    }
}
