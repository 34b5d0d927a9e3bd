/*
 * Turns edits in a SearchView into an RxJava stream of query strings, one per change. Subscribing
 * installs a Listener as the view's query text listener and hands that same object to the observer
 * as its Disposable. Disposing clears the listener, so a later subscription on the same view
 * replaces any earlier one.
 */
package com.news.metroreel.ui.weather

import androidx.appcompat.widget.SearchView

import com.news.metroreel.util.checkMainThread

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class SearchViewChangesObservable private constructor(private val searchView: SearchView) :
    Observable<String>() {
    override fun subscribeActual(observer: Observer<in String>) {
        // If the main-thread check on the observer fails, subscription stops here with nothing
        // installed.
        if (!observer.checkMainThread()) {
            return
        }

        Listener(observer, searchView).apply {
            searchView.setOnQueryTextListener(this)
            observer.onSubscribe(this)
        }
    }

    companion object {
        fun observeSearchViewTextChanges(searchView: SearchView): SearchViewChangesObservable {
            return SearchViewChangesObservable(searchView)
        }
    }

    class Listener(private val observer: Observer<in String>, private val searchView: SearchView)
        : MainThreadDisposable(), SearchView.OnQueryTextListener {

        override fun onDispose() {
            searchView.setOnQueryTextListener(null)
        }

        override fun onQueryTextSubmit(query: String): Boolean {
            return false
        }

        /**
         * Returning true tells the SearchView the change was handled; after disposal nothing is
         * emitted and false is returned.
         */
        override fun onQueryTextChange(newText: String): Boolean {
            if (!isDisposed) {
                observer.onNext(newText)
                return true
            }
            return false
        }
    }
}
