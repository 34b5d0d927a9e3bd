package app.comments4

internal sealed class CallResult {
    /**
     * value is untyped and may be null; callers cast it themselves.
     */
    data class Success(val value: Any?): CallResult()
    data class GenericError(val code: Int? = null, val error: String? = null): CallResult()
}
