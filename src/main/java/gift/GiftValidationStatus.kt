/*
 * Immutable pair of flags for a gift check: loading, and gifting result.
 */
package gift

data class GiftValidationStatus(
    val isLoading: Boolean = false,
    val giftingStatus: Boolean = false
)
