/*
 * Adds a current `value` to an observable. Mapping keeps that property by pairing the mapped
 * stream with a lambda that applies the same transform to the current value each time it is
 * requested.
 */
package app.observable

import operators.ValueSingle

interface ValueObservable: Observable, ObservableSource {
    val value: Any?

    override fun map(transform: (Any?) -> Any?): ValueObservable {
        return ValueSingle(mapResult(transform)) { transform(value) }
    }
}
