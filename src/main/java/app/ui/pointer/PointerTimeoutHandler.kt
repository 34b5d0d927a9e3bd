package app.ui.pointer

/**
 * Cancels [state] with the cause it is invoked with.
 */
internal class PointerTimeoutHandler(
    private val state: SuspendingPointerInputNodeImpl.PointerTimeoutState
) : Function1<Throwable?, Unit> {
    /**
     * cause is null on normal completion and is passed on unchanged.
     */
    override fun invoke(cause: Throwable?) {
        state.cancel(cause)
    }
}
