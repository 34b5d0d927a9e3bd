/*
 * Emits every element synchronously inside subscribe, before the disposable is returned, so
 * disposing that disposable cannot stop the emission.
 */
package operators

import app.observable.Disposable
import app.observable.Observable
import app.observable.Observer
import app.observable.impl.ActionDisposable

class IterableObservable(
    private val elements: Iterable<Any>
) : Observable {
    override fun subscribe(observer: Observer): Disposable {
        elements.forEach { observer.onNext(it) }
        return ActionDisposable()
    }
}
