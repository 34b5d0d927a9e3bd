/*
 * Pairs a Single's subscription with a separate getter for its current value; the secondary
 * constructor reads that value from the ObservableSource anew on every getValue call.
 */
package operators

import app.observable.Disposable
import app.observable.ObservableSource
import app.observable.Observer
import app.observable.Single
import app.observable.ValueObservable

class ValueSingle(
    private val source: Single,
    private val valueSupplier: () -> Any
) : ValueObservable {

    constructor(source: ObservableSource) : this(
        source = source,
        valueSupplier = { source.value }
    )

    override fun getValue(): Any = valueSupplier()

    override fun subscribe(observer: Observer): Disposable {
        return source.subscribe(observer)
    }
}
