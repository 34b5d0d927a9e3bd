/*
 * Exposes an ActivitySubject as a plain Observable by forwarding every operator and subscribe call
 * unchanged to the wrapped subject. The wrapper holds no state of its own, so each call's result,
 * whether a derived Observable or a Disposable, is exactly what the subject returns. Chaining
 * operators on the wrapper therefore yields the subject's observables rather than further
 * wrappers.
 */
package operators

import app.observable.ActivitySubject
import app.observable.Disposable
import app.observable.Observable
import app.observable.Observer
import app.util2.Scheduler

class SubjectWrapper(
    private val subject: ActivitySubject
) : Observable {

    override fun connect(scheduler: Scheduler) = subject.connect(scheduler)

    override fun distinct(isEquals: (Any, Any) -> Boolean) = subject.distinct(isEquals)

    override fun repeatWhile(predicate: (Any) -> Boolean) = subject.repeatWhile(predicate)

    override fun scan(block: (Any, Any) -> Any) = subject.scan(block)

    override fun map(transform: (Any) -> Any) = subject.map(transform)

    override fun subscribeWith(observer: Observer) = subject.subscribeWith(observer)

    override fun take(count: Int) = subject.take(count)

    override fun distinctUntilChanged() = subject.distinctUntilChanged()

    override fun zip(other: Observable, combiner: (Any, Any) -> Any) = subject.zip(other, combiner)

    override fun filter(predicate: (Any) -> Boolean) = subject.filter(predicate)

    override fun switchMap(transform: (Any) -> Observable) = subject.switchMap(transform)

    override fun subscribeOn(scheduler: Scheduler) = subject.subscribeOn(scheduler)

    override fun reduce(block: (Any, Any) -> Any) = subject.reduce(block)

    override fun flatMap(transform: (Any) -> Observable) = subject.flatMap(transform)

    override fun doOnNext(block: (Any) -> Unit) = subject.doOnNext(block)

    /**
     * Both arguments are passed positionally in the same order, so inclusive keeps whatever
     * meaning the subject gives it.
     */
    override fun takeWhile(inclusive: Boolean, predicate: (Any) -> Boolean) =
        subject.takeWhile(
            inclusive,
            predicate
        )

    override fun concatWith(other: Observable) = subject.concatWith(other)

    override fun observeOn(scheduler: Scheduler) = subject.observeOn(scheduler)

    override fun mapNotNull(transform: (Any) -> Any?) = subject.mapNotNull(transform)

    /**
     * The spread operator passes the received array on as individual varargs, so the subject sees
     * the same items in the same order.
     */
    override fun startWith(vararg item: Any) = subject.startWith(*item)

    /**
     * The only member here with an explicit return type; the others take theirs from the subject's
     * methods.
     */
    override fun subscribe(observer: Observer): Disposable {
        return subject.subscribe(observer)
    }
}
