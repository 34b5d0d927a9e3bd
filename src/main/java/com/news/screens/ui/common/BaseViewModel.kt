/*
 * Gives view models a progress flag and one-shot error messages as LiveData. Subclasses start work
 * through launchWithProgress, which switches the progress flag around the block. They pass results
 * through showErrors, which posts each failure's message to error.
 */
package com.news.screens.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.github.kittinunf.result.coroutines.SuspendableResult
import com.github.kittinunf.result.coroutines.mapError
import com.news.screens.util.liveData.SingleLiveData
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    protected val _progress = MutableLiveData<Boolean>()
    protected val _error = SingleLiveData<String>()

    val error: LiveData<String> get() = _error
    val progress get() = _progress as LiveData<Boolean>

    open val progressTimeoutMillis = DEFAULT_PROGRESS_TIMEOUT_MILLIS

    // Progress is only reported if the block is still running after progressTimeout.
    protected open fun CoroutineScope.launchWithProgress(
        context: CoroutineContext = EmptyCoroutineContext,
        progressTimeout: Long = progressTimeoutMillis,
        block: suspend () -> Unit
    ) = launch(context) {
        // A child job waits for the timeout and then posts true. If the block finishes first, the
        // cancel in finally stops it. With the 250 ms default, a 100 ms block never shows
        // progress, while a 400 ms block shows it after 250 ms.
        launch {
            delay(progressTimeout)
            _progress.postValue(true)
        }.also {
            try {
                block()
            } finally {
                // The finally block also runs when the block throws or is cancelled, so progress
                // is always reset to false, even if true was never posted.
                it.cancel()
                _progress.postValue(false)
            }
        }
    }

    protected open suspend fun <T> SuspendableResult<T, Exception>.showErrors(mapMessage: (Exception) -> String = { it.message ?: "" }): SuspendableResult<T, Exception> {
        return mapError {
            // Only the mapped message is posted, and the same exception is passed on unchanged. By
            // default a null message becomes an empty string.
            _error.postValue(mapMessage(it))
            it
        }
    }

    companion object {
        const val DEFAULT_PROGRESS_TIMEOUT_MILLIS = 250L
    }

}
