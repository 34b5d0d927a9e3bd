package analytics.payload

/**
 * Holds the built AEP data of one event for its payload container.
 */
data class AepDataWrapper(val aepData: AEPData)
