// Stand-in for kittinunf's Result library (com.github.kittinunf.result.coroutines, not served by any registry):
// the outcome of a suspending block, either its value or the exception it threw.
package com.github.kittinunf.result.coroutines

sealed class SuspendableResult<out V, out E : Exception> {

    class Success<out V, out E : Exception>(val value: V) : SuspendableResult<V, E>() {
        override fun toString() = "[Success: $value]"
    }

    class Failure<out V, out E : Exception>(val error: E) : SuspendableResult<V, E>() {
        override fun toString() = "[Failure: $error]"
    }

    /** The value, or the error thrown. */
    fun get(): V = when (this) {
        is Success -> value
        is Failure -> throw error
    }

    companion object {
        /** Runs the block; an Exception it throws becomes a Failure. */
        @Suppress("UNCHECKED_CAST")
        suspend fun <V, E : Exception> of(block: suspend () -> V): SuspendableResult<V, E> =
            try {
                Success(block())
            } catch (e: Exception) {
                Failure(e as E)
            }
    }
}

/** Passes a Success on and turns a Failure's error into another one. */
suspend fun <V, E : Exception, E2 : Exception> SuspendableResult<V, E>.mapError(
    transform: suspend (E) -> E2
): SuspendableResult<V, E2> = when (this) {
    is SuspendableResult.Success -> SuspendableResult.Success(value)
    is SuspendableResult.Failure -> SuspendableResult.Failure(transform(error))
}
