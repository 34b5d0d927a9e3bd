package app.publish

/**
 * A published story's paid status.
 */
enum class PublishPaidStatus {
    PREMIUM,
    NON_PREMIUM
}
