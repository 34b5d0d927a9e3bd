/*
 * Runs a callback-style task for each result of a source observable on the given scheduler and
 * feeds the task outputs into a replay subject that callers subscribe to.
 */
package app.tealium.bridge

import app.observable.Observable
import app.observable.Observable2
import app.observable.Observer
import app.observable.ObservableFactory
import app.util2.Callback
import app.util2.Result2
import app.util2.Scheduler

class TaskObservable(
    private val scheduler: Scheduler,
    private val observable: Observable
) : TaskExecutor {
    fun observeTask(task: (Any?, Callback) -> Unit): Observable2 {
        val replay = ObservableFactory.replaySubject()

        observable.subscribeWith { result, observer ->
            runTask(task, result, observer)
        }
            .subscribeOn(scheduler)
            .subscribe(replay)

        val observable = replay.subscribeOn(scheduler)
        return observable
    }

    private fun runTask(
        task: (Any?, Callback) -> Unit,
        result: Result2,
        observer: Observer
    ) {
        // Only exceptions thrown before task returns are caught here; results handed to the
        // callback later go straight to the observer.
        try {
            val input = result.getOrThrow()
            task(input, Callback { emitResult(it, observer) })
        } catch (e: Exception) {
            // A failed input or a synchronous throw from task is emitted as a failure Result2.
            observer.onNext(Result2.failure(e))
        }
    }

    private fun emitResult(result: Result2, observer: Observer) {
        observer.onNext(result)
    }
}
