package app.atomic

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class TracedAtomicBoolean internal constructor(
    initialValue: Boolean,
    private val trace: Trace
) {

    /**
     * Stored as Int, since AtomicIntegerFieldUpdater requires a volatile int field; 1 means true,
     * 0 false.
     */
    @Volatile
    private var b: Int

    /**
     * Any nonzero value reads as true.
     */
    val isValue: Boolean
        get() = b != 0

    init {
        this.b = if (initialValue) 1 else 0
    }

    override fun toString(): String {
        return isValue.toString()
    }

    private companion object {
        // The updater finds the volatile field by its name, so "b" must match it
        private val updater: AtomicIntegerFieldUpdater<TracedAtomicBoolean> =
            AtomicIntegerFieldUpdater.newUpdater<TracedAtomicBoolean>(TracedAtomicBoolean::class.java, "b")
    }
}
