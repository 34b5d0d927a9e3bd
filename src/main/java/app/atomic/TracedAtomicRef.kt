/*
 * Wraps a volatile reference that a field updater changes atomically on this object, through
 * compare-and-set, get-and-set or a plain write, and reports each change to a Trace. Logging
 * happens after the update and is skipped when the trace is the NoOp instance, so untraced use
 * builds no log strings.
 */
package app.atomic

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class TracedAtomicRef internal constructor(
    initialValue: Any?,
    private val trace: Trace
) {

    @Volatile
    private var b: Any?

    val value: Any?
        get() = b

    init {
        this.b = initialValue
    }

    fun compareAndSet(expect: Any?, update: Any?): Boolean {
        val result = updater.compareAndSet(this, expect, update)
        // A failed compare-and-set changed nothing, so only successful swaps are logged.
        if (result && trace !== Trace.NoOp) {
            trace.log("CAS(" + expect + ", " + update + ")")
        }
        return result
    }

    fun getAndSet(newValue: Any?): Any? {
        val oldValue = updater.getAndSet(this, newValue)
        if (trace !== Trace.NoOp) {
            trace.log("getAndSet($newValue):$oldValue")
        }
        return oldValue
    }

    fun set(newValue: Any?) {
        // A plain volatile write cannot fail, so it is logged whenever tracing is on.
        b = newValue
        if (trace !== Trace.NoOp) {
            trace.log("set($newValue)")
        }
    }

    override fun toString(): String {
        return value.toString()
    }

    private companion object {
        // The updater finds the volatile field by its name, so "b" must match it
        private val updater =
            AtomicReferenceFieldUpdater.newUpdater(
                TracedAtomicRef::class.java, Any::class.java,
                "b"
            )
    }
}
