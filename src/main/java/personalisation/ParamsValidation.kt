package personalisation

/**
 * Result of validating [RecommendationParams].
 */
sealed class ParamsValidation {
    object Valid : ParamsValidation()
    /**
     * The fetcher logs reason when it skips a request.
     */
    data class Invalid(val reason: String) : ParamsValidation()
}
