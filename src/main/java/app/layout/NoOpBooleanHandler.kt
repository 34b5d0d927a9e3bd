package app.layout

/**
 * No-op handler for Function1<Boolean, Unit>.
 */
internal object NoOpBooleanHandler : (Boolean) -> Unit {
    /**
     * Ignores the value, for callers that require a Boolean callback.
     */
    override fun invoke(it: Boolean) {}
}
