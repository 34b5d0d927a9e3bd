/*
 * Adapts LiveData to RxJava by adding a forever observer on subscribe and removing it on dispose
 * or termination. toObservable forwards every value. toSingle and toCompletable finish on the
 * first value their predicate accepts.
 */
package com.sylavel.newskit.util.extensions.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

fun <T : Any> LiveData<T>.toObservable(): Observable<T> {
    return Observable.create { emitter ->
        val observer: Observer<T> = Observer { emitter.onNext(it) }
        // observeForever must run on the main thread, so subscription has to happen there.
        emitter.setCancellable { removeObserver(observer) }
        observeForever(observer)
    }
}

fun <T : Any> LiveData<T>.toSingle(isSuccess: (value: T?) -> Boolean = { true }): Single<T> {
    return Single.create { emitter ->
        val observer: Observer<T> = Observer {
            // The predicate gets the LiveData's current value. Values it rejects are skipped and
            // the Single keeps waiting.
            if (isSuccess(value)) emitter.onSuccess(it)
        }
        emitter.setCancellable { removeObserver(observer) }
        observeForever(observer)
    }
}

fun <T : Any> LiveData<T>.toCompletable(isCompleted: (value: T?) -> Boolean = { true }): Completable {
    return Completable.create { emitter ->
        val observer: Observer<T> = Observer {
            if (isCompleted(value)) emitter.onComplete()
        }
        emitter.setCancellable { removeObserver(observer) }
        observeForever(observer)
    }
}
