package com.news.screens.ui.common

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * A value whose changes can be observed; a new subscriber gets the current value first.
 */
class ObservableValue<T : Any>(initialValue: T) {
    private val subject: BehaviorSubject<T> = BehaviorSubject.createDefault(initialValue)

    var newValue: T
        get() = subject.value!!
        set(value) = subject.onNext(value)

    val observable: Observable<T>
        get() = subject
}
