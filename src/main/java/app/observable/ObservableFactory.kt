/*
 * Builds observables and subjects from a single entry point and hides the concrete operator and
 * subject classes behind the `Observable`, `ActivitySubject`, `AppSubject` and `BehaviorSubject`
 * types. Fixed-value sources (`just`, `fromArray`, `empty`, `fromIterable`) all wrap an
 * `IterableObservable`. Combining sources either goes to the list-combining operator or
 * short-circuits when there are no sources. The replay subjects share one class and differ only in
 * capacity.
 */
package app.observable

import app.observable.impl.ActionDisposable
import app.observable.impl.BehaviorSubjectImpl
import app.observable.impl.BoundedReplaySubject
import app.observable.impl.PublishSubject
import operators.CombineListObservable
import operators.CreateObservable
import operators.IterableObservable
import operators.ZipObservable

object ObservableFactory{

    @JvmStatic
    fun create(block: (Observer) -> Disposable): Observable {
        return CreateObservable(block)
    }

    @JvmStatic
    fun createWithObserver(block: (Observer) -> Unit): Observable {
        // The block runs when the observable is subscribed and receives an `Observer` that
        // forwards values only until the returned subscription is disposed. The `ActionDisposable`
        // has no action, so disposing it just stops forwarding.
        return CreateObservable { observer ->
            val subscription = ActionDisposable()
            block(Observer { next ->
                if (!subscription.isDisposed) {
                    observer.onNext(next)
                }
            })
            subscription
        }
    }

    @JvmStatic
    fun combineLatest(sources: Iterable<Observable>, combiner: (List<Any?>) -> Any?) : Observable {
        // `count()` walks the iterable. With no sources, the result is a single emission of the
        // combiner applied to an empty list, for example `combiner(listOf())`, rather than a
        // stream that never emits.
        return if(sources.count() == 0) just(combiner(listOf())) else CombineListObservable(sources, combiner)
    }

    @JvmStatic
    fun combineLatestPair(observable1: Observable, observable2: Observable, combiner: (Any?, Any?) -> Any?) : Observable {
        return ZipObservable(observable1, observable2, combiner)
    }

    @JvmStatic
    fun empty(): Observable {
        // `fromArray` with no arguments wraps an empty list.
        return fromArray()
    }

    @JvmStatic
    fun fromIterable(items: Iterable<Any?>): Observable {
        return IterableObservable(items)
    }

    @JvmStatic
    fun just(o: Any?): Observable {
        return IterableObservable(listOf(o))
    }

    @JvmStatic
    fun fromArray(vararg items: Any?): Observable {
        return IterableObservable(items.asList())
    }

    @JvmStatic
    fun merge(vararg observables: Observable): Observable {
        // Each source is emitted as an item and flattened with the identity function, so values
        // from all sources arrive on one stream.
        return fromArray(*observables).flatMap { it }
    }

    @JvmStatic
    fun publishSubject() : ActivitySubject {
        return PublishSubject()
    }

    @JvmStatic
    fun replaySubject(): AppSubject {
        // A negative capacity is turned into `Int.MAX_VALUE` by `BoundedReplaySubject`, so this
        // replays everything it has received.
        return BoundedReplaySubject(-1)
    }

    @JvmStatic
    fun replaySubjectWithCapacity(capacity: Int) : AppSubject {
        return BoundedReplaySubject(capacity)
    }

    @JvmStatic
    fun behaviorSubject(o: Any?): BehaviorSubject {
        return BehaviorSubjectImpl(o)
    }
}
