/*
 * All subscriptions for one subscriber share one container: subscribeRecursive subscribes the
 * source, and emitAndRepeat forwards every value and, when the predicate holds for it, adds a
 * fresh source subscription to that same container.
 */
package operators

import app.observable.Disposable
import app.observable.DisposableContainer
import app.observable.Observable
import app.observable.Observer
import app.observable.addTo
import app.observable.impl.CompositeDisposable

/**
 * Repeats the same Observable until `predicate`
 * no longer returns true.
 *
 * Cancelling the returned Disposable also cancels
 * the current and outstanding subscriptions.
 */
class RepeatWhileObservable(
    private val source: Observable,
    private val predicate: (Any) -> Boolean
) : Observable {

    private fun subscribeRecursive(
        observer: Observer,
        container: DisposableContainer
    ): Disposable {
        return source.subscribeWith { value ->
            emitAndRepeat(container, observer, value)
        }
    }

    private fun emitAndRepeat(
        container: DisposableContainer,
        observer: Observer,
        value: Any
    ) {
        // Values arriving after dispose are dropped, and no further resubscription is started.
        if (container.isDisposed) return

        observer.onNext(value)

        // Resubscribes once per value that passes, so a source emitting two passing values starts
        // two new subscriptions.
        if (predicate(value)) {
            subscribeRecursive(observer, container)
                .addTo(container = container)
        }
    }

    override fun subscribe(observer: Observer): Disposable {
        val container = CompositeDisposable()
        subscribeRecursive(observer, container)
            .addTo(container = container)
        return container
    }
}
