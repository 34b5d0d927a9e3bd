/*
 * Exposes any `ObservableSource` as a `ValueObservable` by wrapping it in a `ValueSingle`.
 */
package app.observable.impl

import app.observable.ObservableSource
import app.observable.ValueObservable
import operators.ValueSingle

fun ObservableSource.wrap() : ValueObservable {
    return ValueSingle(this)
}
