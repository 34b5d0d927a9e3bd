/*
 * Factory functions for the traced atomic wrappers; the untraced variants pass Trace.NoOp, which
 * TracedAtomicRef compares by identity to skip logging.
 */
package app.atomic

fun newAtomicBoolean(initialValue: Boolean): TracedAtomicBoolean {
    return newTracedAtomicBoolean(initialValue, Trace.NoOp)
}

fun newTracedAtomicBoolean(
    initialValue: Boolean,
    trace: Trace
): TracedAtomicBoolean = TracedAtomicBoolean(initialValue, trace)

fun newAtomicRef(value: Any?): TracedAtomicRef {
    return newTracedAtomicRef(value, Trace.NoOp)
}

fun newTracedAtomicRef(
    value: Any?,
    trace: Trace
): TracedAtomicRef {
    return TracedAtomicRef(value, trace)
}
