/*
 * Wraps Kotlin lambdas in LiveData Observer objects. observeIf forwards only true values and
 * observeIfNot only false ones, so each lambda always receives the value it was filtered on.
 */
package com.news.screens.util.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observe(lifecycleOwner: LifecycleOwner, observer: (T) -> Unit) = observe(lifecycleOwner, Observer { observer(it) })
fun <T> LiveData<T>.observeForever(observer: (T) -> Unit) = observeForever(Observer { observer(it) })
fun LiveData<Boolean>.observeIf(lifecycleOwner: LifecycleOwner, observer: (Boolean) -> Unit) = observe(lifecycleOwner, Observer { if (it) observer(it) })
fun LiveData<Boolean>.observeIfNot(lifecycleOwner: LifecycleOwner, observer: (Boolean) -> Unit) = observe(lifecycleOwner, Observer { if (!it) observer(it) })
