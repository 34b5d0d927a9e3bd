/*
 * Keeps the latest value from each source and, once every source has emitted at least once, passes
 * the whole list through the combiner on each new value from any source.
 */
package operators

import app.observable.Disposable
import app.observable.Observer
import app.observable.addTo
import app.observable.impl.CompositeDisposable
import app.observable.Observable

class CombineListObserver(
    private val downstream: Observer,
    private val sources: Iterable<Observable>,
    private val combiner: (List<Any>) -> Any
) {

    /**
     * One slot per source, indexed in the same order as the subscribe loop; null means that source
     * has not emitted yet.
     */
    private val latestValues: MutableList<ValueHolder?> =
        sources.map { null }.toMutableList()

    private val subscriptions = CompositeDisposable()

    private fun emitIfComplete() {
        if (latestValues.all { it != null }) {
            downstream.onNext(
                combiner(
                    latestValues.filterNotNull().map { it.value }
                )
            )
        }
    }

    private fun onValueAt(index: Int, value: Any) {
        latestValues[index] = ValueHolder(value)
        emitIfComplete()
    }

    fun subscribeAll(): Disposable {
        sources.forEachIndexed { index, observable ->
            observable
                .subscribe { value -> onValueAt(index, value) }
                .addTo(subscriptions)
        }
        // Disposing the returned composite cancels every source subscription at once.
        return subscriptions
    }
}
