/*
 * Builds an observable that, on each subscribe, hands the observer, sources and combiner to a new
 * CombineListObserver and returns the disposable that observer produces.
 */
package operators

import app.observable.Disposable
import app.observable.Observable
import app.observable.Observer

class CombineListObservable(
    private val sources: Iterable<Observable>,
    private val combiner: (List<Any>) -> Any
) : Observable {

    override fun subscribe(observer: Observer): Disposable {
        return CombineListObserver(observer, sources, combiner)
            .subscribeAll()
    }
}
