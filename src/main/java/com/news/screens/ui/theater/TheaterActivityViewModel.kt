/*
 * Collects RxJava subscriptions for the theater activity in a ViewModel and disposes all of them,
 * plus framesDisposable, when the ViewModel is cleared.
 */
package com.news.screens.ui.theater

import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import timber.log.Timber

/**
 * An androidx ViewModel for TheaterActivity that holds disposables until it is cleared.
 */
open class TheaterActivityViewModel : ViewModel() {
    private val disposables =  CompositeDisposable()
    /**
     * Kept outside the composite so it can be swapped; only the value held at clearing time is
     * disposed.
     */
    var framesDisposable: Disposable = Disposables.empty()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        Timber.d("Invoke OnCleared for TheaterActivityViewModel")
        super.onCleared()
        disposables.dispose()
        this.framesDisposable.dispose()
    }
}
