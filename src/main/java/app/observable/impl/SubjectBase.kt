/*
 * Base for subjects. It keeps a list of observers guarded by `lock` and fans each `onNext` value
 * out to them. Subclasses store or replay values through the hooks. `onBeforeNext` and
 * `onAfterNext` wrap every fan-out, and `onBeforeSubscribe` and `onSubscribed` wrap every
 * subscription, all under the same lock. Each subscription returns a disposable that removes that
 * observer.
 */
package app.observable.impl

import app.observable.ActivitySubject
import app.observable.Disposable
import app.observable.Observable
import app.observable.Observer
import operators.SubjectWrapper

abstract class SubjectBase : ActivitySubject{
    protected val lock: Any = Any()
    private val observers: MutableList<Observer> = mutableListOf()

    override val count: Int
        get() = synchronized(lock) { observers.size }

    override fun onNext(value: Any?) {
        synchronized(lock) {
            // The order matters: the subclass records the value before observers see it, so a
            // replay or current value is already updated during notification.
            onBeforeNext(value)

            // Observers are notified from a copy of the list. An observer that unsubscribes during
            // notification, on the same thread through the reentrant lock, does not disturb the
            // iteration.
            observers.toTypedArray().forEach { it.onNext(value) }

            onAfterNext(value)
        }
    }

    override fun asObservable(): Observable {
        return SubjectWrapper(this)
    }

    protected open fun onBeforeNext(value: Any?) {

    }

    protected open fun onAfterNext(value: Any?) {

    }

    protected open fun onBeforeSubscribe(observer: Observer) {}

    protected open fun onSubscribed(observer: Observer) {}

    final override fun subscribe(observer: Observer): Disposable {
        synchronized(lock) {

            onBeforeSubscribe(observer)
            // `add` on this list always returns true, so `onSubscribed` always runs. Subscribing
            // the same observer twice adds it twice, and each returned disposable removes one
            // entry.
            if (observers.add(observer)) {
                onSubscribed(observer)
            }
        }
        // The disposable is created outside the lock. Disposing it takes the lock again through
        // `removeObserver`.
        return ActionDisposable {
            removeObserver(observer)
        }
    }

    protected fun removeObserver(observer: Observer) {
        synchronized(lock) {
            observers.remove(observer)
        }
    }
}
