package decision

/**
 * Whether recommendations may be asked for: the reader consented through the consent platform,
 * has an id to recommend for, and refused none of the storage purposes.
 */
class DecisionHelper {
    fun decide(
        isCmpConsentGranted: Boolean,
        userId: String?,
        consentForStorage: Map<String, String>,
    ): Boolean = isCmpConsentGranted &&
        !userId.isNullOrBlank() &&
        consentForStorage.values.none { it.equals("denied", ignoreCase = true) }
}
