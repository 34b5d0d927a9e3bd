/*
 * Pushes the initial items to the observer synchronously, then subscribes it to the source;
 * disposing the result cannot stop the initial items.
 */
package operators

import app.observable.Disposable
import app.observable.Observable
import app.observable.Observer

class StartWithObservable(
    private val source: Observable,
    private val initial: Iterable<Any>
) : Observable {

    override fun subscribe(observer: Observer): Disposable {
        initial.forEach(observer::onNext)
        return source.subscribe(observer)
    }
}
