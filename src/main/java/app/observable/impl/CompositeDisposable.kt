/*
 * Collects disposables so they can all be disposed together. Adding to an already disposed
 * composite disposes the item immediately instead of storing it. Adding an item that is already
 * disposed is ignored.
 */
package app.observable.impl

import app.observable.Disposable
import app.observable.DisposableContainer

class CompositeDisposable(private val disposables: MutableList<Disposable>) : AbstractDisposable(), DisposableContainer {
    constructor(): this(mutableListOf())

    override fun add(disposable: Disposable) {
        if (disposable.isDisposed) {
            return
        }
        if (isDisposed) {
            disposable.dispose()
        } else {
            disposables += disposable
        }
    }

    override fun remove(disposable: Disposable) {
        disposables -= disposable
    }

    override fun dispose() {
        if (isDisposed) {
            return
        }
        super.dispose()

        // The list is copied and cleared before any item is disposed. A dispose callback that
        // calls `remove` then changes the now empty list, not the copy being iterated.
        disposables.toList().also {
            disposables.clear()
            it.forEach(Disposable::dispose)
        }
    }
}
