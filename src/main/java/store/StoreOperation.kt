/*
 * Base for store operations that run only once. The first execute call runs doExecute, and any
 * exception it throws is wrapped in an ApolloException.
 */
package store

import com.apollographql.apollo.exception.ApolloException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

abstract class StoreOperation protected constructor(dispatcher: Executor) {
    private val executor: Executor = dispatcher
    private val result = AtomicReference<Any?>()
    private val executed = AtomicBoolean()

    private fun markExecuted() {
        // A second execute call throws IllegalStateException before doExecute runs, even if the
        // first call failed.
        check(executed.compareAndSet(false, true)) { "Already Executed" }
    }

    /**
     * Executes the operation once and returns its result.
     */
    fun execute(): Any? {
        markExecuted()
        return try {
            doExecute()
        } catch (e: Exception) {
            throw ApolloException("Failed to perform store operation", e)
        }
    }

    /**
     * Does the actual work of executing.
     */
    protected abstract fun doExecute(): Any?

    companion object {
        private fun runInline(runnable: Runnable) {}

        val directExecutor: Executor
            get() = Executor { runnable: Runnable -> runInline(runnable) }

        // Returns an operation whose single execute call yields the given value unchanged.
        fun just(o: Any?): StoreOperation {
            return object : StoreOperation(directExecutor) {
                override fun doExecute(): Any? {
                    return o
                }
            }
        }
    }
}
