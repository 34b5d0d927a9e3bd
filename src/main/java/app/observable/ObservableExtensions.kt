/*
 * Adds small chaining helpers: registering a disposable with a container while returning it, and
 * converting or mapping an observable to a plain `Observable` or to `Unit` values.
 */
package app.observable

fun Disposable.addTo(container: DisposableContainer) : Disposable {
    container.add(this)
    return this
}

fun Observable.cast() : Observable = convert { it }

fun Observable.mapToUnit(): Observable = mapResult { _:Any? -> Unit }
