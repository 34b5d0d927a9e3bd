/*
 * Subject that remembers the latest value. The value is stored in `onBeforeNext`, which
 * `SubjectBase.onNext` calls under its lock before notifying observers. A new subscriber is
 * immediately sent the stored value from `onSubscribed`.
 */
package app.observable.impl

import app.observable.BehaviorSubject
import app.observable.Observer
import app.observable.ValueObservable
import operators.ValueSingle

class BehaviorSubjectImpl(@Volatile override var value: Any?) : SubjectBase(), BehaviorSubject {

    override fun toObservable(): ValueObservable {
        return ValueSingle(this)
    }

    override fun onSubscribed(observer: Observer){
        // This runs under the subject's lock, after the observer is added. The observer therefore
        // gets the current value before any later `onNext`.
        observer.onNext(value)
    }

    override fun onBeforeNext(value: Any?) {
        this.value = value
    }
}
